/*
 * Renders the profile editing screen. The screen builds UserInfoViewModel through the component
 * held by ProfileComponentViewModel, collects its state flows and draws a tablet or regular window
 * with the same callbacks. Avatar changes go from the view model's chooseImageClickEvents to a
 * gallery picker, or to a camera permission request and then a photo preview, and come back as a
 * Bitmap to onAvatarLoaded. A bottom sheet and a logout dialog appear when the view model's states
 * say so. The file also holds theme-dependent disabled colors and an inline lock icon for
 * annotated text.
 */
package ru.telvolin.books.profile.screens.userinfo

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.launch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.core.manager.localImagePainter
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.navigation.events.ChainEventualScreen
import ru.telvolin.books.core.navigation.events.SubsectionEvent
import ru.telvolin.books.profile.di.ProfileComponentViewModel
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.common.ByDeviceOrientation
import ru.telvolin.books.ui.ext.getContext
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.unit.sp
import ru.telvolin.books.core.navigation.bottomsheet.LocalBottomSheetNavigator
import ru.telvolin.books.ui.compose.common.bottomsheet.base.elements.Draw
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.ext.dpToSp

class UserInfo : ThemeComposeScreen("UserInfo"), ChainEventualScreen by SubsectionEvent("redaktirovanie") {

    @Composable
    override fun ThemeContent() {
        val profileComponentViewModel: ProfileComponentViewModel = viewModel()
        val component = profileComponentViewModel.component
        // The factory ignores modelClass and always returns the component's
        // userInfoViewModelFactory product, so the unchecked cast holds only because this call
        // asks for UserInfoViewModel.
        val viewModel = viewModel<UserInfoViewModel>(
            factory = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return component.userInfoViewModelFactory.create() as T
                }
            },
        )

        // Each flow is read through collectAsState, so a new value recomposes this content.
        val name by viewModel.nameState.collectAsState()
        val error by viewModel.errorState.collectAsState()
        val phoneNumber by viewModel.phoneState.collectAsState()
        val isLogoutModalVisible by viewModel.logoutDialogState.collectAsState()
        val bottomSheetDialog by viewModel.chooseImageDialogState.collectAsState()
        val context = getContext()
        // Called on every recomposition; whether the sheet shows depends only on the
        // BottomSheetState subtype.
        BottomSheetDrawer(bottomSheetDialog)
        // ByDeviceOrientation gets two lambdas: the first builds the tablet window, the second the
        // regular one, and both use the same view model state and callbacks.
        ByDeviceOrientation(
            {
                // The avatar state is collected inside the painter lambda. Using avatarImage as
                // key makes the painter reload when the avatar object changes, and ic_avatar_empty
                // is shown if loading fails. A null name is passed as a single space.
                UserInfoTabletWindow(
                    avatarPainter = {
                        val avatarImage by viewModel.avatarState.collectAsState()
                        localImagePainter(path = avatarImage.path,
                            key = avatarImage,
                            errorId = R.drawable.ic_avatar_empty)
                    },
                    onAvatarClick = viewModel::onAvatarClick,
                    name = name ?: " ",
                    setName = viewModel::setName,
                    phone = phoneNumber,
                    isErrorName = error,
                    onBackPress = viewModel::onBackPress,
                    onExitClick = viewModel::onExitClick,
                )
            },
            {
                UserInfoWindow(
                    avatarPainter = {
                        val avatarImage by viewModel.avatarState.collectAsState()
                        localImagePainter(path = avatarImage.path,
                            key = avatarImage,
                            errorId = R.drawable.ic_avatar_empty)
                    },
                    onAvatarClick = viewModel::onAvatarClick,
                    name = name ?: " ",
                    setName = viewModel::setName,
                    phone = phoneNumber,
                    isErrorName = error,
                    onBackPress = viewModel::onBackPress,
                    onExitClick = viewModel::onExitClick,
                )
            }
        )

        // TakePicturePreview returns null when the user cancels, and a null result is ignored.
        val takePhotoLauncher = rememberLauncherForActivityResult(contract =
        ActivityResultContracts.TakePicturePreview()) { imageBitmap: Bitmap? ->
            imageBitmap?.let {
                viewModel.onAvatarLoaded(imageBitmap)
            }
        }

        // GetContent gives null on cancel. Otherwise the Uri is decoded by getImage, and a failed
        // decode also gives null, so nothing reaches the view model.
        val sourceFileChooser = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.GetContent()
        ) { imageUri ->
            imageUri?.let { imageUri1 ->
                val bitmap = getImage(imageUri1, context)
                bitmap?.let {
                    viewModel.onAvatarLoaded(bitmap)
                }
            }
        }

        // The camera opens only after the CAMERA permission is granted; a denial does nothing.
        val requestPermissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
            if (it) {
                takePhotoLauncher.launch()
            }
        }
        // The collector starts once, when this content enters composition, and uses the launchers
        // declared above. Any event other than FromGallery or FromPhoto is ignored.
        LaunchedEffect(Unit) {
            viewModel.chooseImageClickEvents.collect {
                when (it) {
                    ChooseImageClickEvent.FromGallery -> {
                        sourceFileChooser.launch("image/*")
                    }

                    ChooseImageClickEvent.FromPhoto -> {
                        requestPermissionLauncher.launch(Manifest.permission.CAMERA)
                    }

                    else -> {}
                }
            }
        }

        // The dialog exists only while the state is VISIBLE; dismissing it calls hideLogoutDialog
        // so the view model hides it again.
        if (isLogoutModalVisible == LogOutDialogState.VISIBLE) {
            LogOutDialog(
                onDismissRequest = viewModel::hideLogoutDialog,
                onLogoutClick = viewModel::onLogoutClick,
            )
        }
    }
}

// Decodes the picked image; yields null when it cannot be read.
private fun getImage(uri: Uri, context: Context) = runCatching {
    // API 28 and above decode through ImageDecoder; older versions use
    // MediaStore.Images.Media.getBitmap. runCatching turns any exception from either path into
    // null.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        ImageDecoder.decodeBitmap(ImageDecoder.createSource(context.contentResolver, uri))
    } else {
        MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
    }
}.getOrNull()

/**
 * Colors are ARGB. The dark-theme value has a partial alpha, so it tints whatever lies beneath,
 * while the light-theme value is opaque.
 */
@Composable
@Suppress("MagicNumber")
fun backgroundDisabledColor(): Color =
    if (isSystemInDarkTheme()) {
        Color(0x26626C77)
    } else {
        Color(0xFFF8F8FB)
    }

/**
 * Both theme variants are translucent strokes; only the value is chosen by the theme, and the
 * Color construction is shared.
 */
@Composable
@Suppress("MagicNumber")
fun disabledStrokeColor(): Color =
    Color(if (isSystemInDarkTheme()) 0x1A7F8C99 else 0x40BCC3D0)

/**
 * Hands the sheet content to the current LocalBottomSheetNavigator. Both onHidden and onDismiss
 * call the state's onDismiss, so hiding and dismissing reach the view model the same way.
 */
@Composable
fun BottomSheetDrawer(state: BottomSheetState) {
    val  bottomSheetNavigator = LocalBottomSheetNavigator.current
    bottomSheetNavigator.Content(
        visible = (state is BottomSheetState.Visible),
        onHidden = state.onDismiss,
        onDismiss = state.onDismiss
    ) {
        // Hidden draws nothing inside the sheet; only Visible has elements to render.
        when (state) {
            is BottomSheetState.Hidden -> {
                // do nothing
            }

            is BottomSheetState.Visible -> {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(LibraryTheme.colors.backgroundModal),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The state's elements are drawn in a full-width column on the modal
                    // background, stacked from the top and aligned to the start.
                    state.elements.Draw()
                }
            }
        }
    }
}

/**
 * Returns inline content under the key "iconId"; text must use that same key for its inline
 * placeholder, or the lock icon does not appear. The placeholder is 14 by 14 after dpToSp, centred
 * on the text line, and the icon is tinted with the theme's iconPrimary color.
 */
@Composable
fun inlineLockContent(): Map<String, InlineTextContent> {
    return mapOf(
        "iconId" to
                InlineTextContent(
                    placeholder = Placeholder(
                        width = getContext().dpToSp(14f).sp,
                        height = getContext().dpToSp(14f).sp,
                        placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
                    ),
                    children = {
                        Image(
                            painter = painterResource(id = R.drawable.ic_lock_pdf_14_fill),
                            contentDescription = "lock",
                            contentScale = ContentScale.Fit,
                            colorFilter = ColorFilter.tint(LibraryTheme.colors.iconPrimary)
                        )
                    }
                )
    )
}
