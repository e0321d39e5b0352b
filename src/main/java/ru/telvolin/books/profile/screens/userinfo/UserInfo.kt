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

class UserInfo : ThemeComposeScreen("UserInfo"), ChainEventualScreen by SubsectionEvent("redaktirovanie") {

    @Composable
    override fun ThemeContent() {
        // This is obtained through viewModel(), so the component stays the same across
        // configuration changes within the same owner.
        val profileComponentViewModel: ProfileComponentViewModel = viewModel()
        val component = profileComponentViewModel.component
        // The factory ignores modelClass and always builds through the component. The unchecked
        // cast holds only because this call asks for UserInfoViewModel.
        val viewModel = viewModel<UserInfoViewModel>(
            factory = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return component.userInfoViewModelFactory.create() as T
                }
            },
        )

        val name by viewModel.nameState.collectAsState()
        val error by viewModel.errorState.collectAsState()
        val phoneNumber by viewModel.phoneState.collectAsState()
        val isLogoutModalVisible by viewModel.logoutDialogState.collectAsState()
        val bottomSheetDialog by viewModel.chooseImageDialogState.collectAsState()
        val context = getContext()
        BottomSheetDrawer(bottomSheetDialog)
        ByDeviceOrientation(
            {
                UserInfoTabletWindow(
                    avatar = {
                        val avatarImage by viewModel.avatarState.collectAsState()
                        localImagePainter(link = avatarImage.path,
                            imageType = avatarImage,
                            placeHolder = R.drawable.ic_avatar_empty)
                    },
                    onAvatarClick = viewModel::onAvatarClick,
                    name = name ?: " ",
                    onEnter = viewModel::setName,
                    phoneNumber = phoneNumber,
                    errorState = error,
                    onBackPress = viewModel::onBackPress,
                    onLogoutClick = viewModel::onExitClick,
                )
            },
            {
                UserInfoWindow(
                    avatar = {
                        val avatarImage by viewModel.avatarState.collectAsState()
                        localImagePainter(link = avatarImage.path,
                            imageType = avatarImage,
                            placeHolder = R.drawable.ic_avatar_empty)
                    },
                    onAvatarClick = viewModel::onAvatarClick,
                    name = name ?: " ",
                    onEnter = viewModel::setName,
                    phoneNumber = phoneNumber,
                    errorState = error,
                    onBackPress = viewModel::onBackPress,
                    onLogoutClick = viewModel::onExitClick,
                )
            }
        )

        // TakePicturePreview returns a null bitmap when the capture is cancelled. The avatar then
        // stays as it was.
        val takePhotoLauncher = rememberLauncherForActivityResult(contract =
        ActivityResultContracts.TakePicturePreview()) { imageBitmap: Bitmap? ->
            imageBitmap?.let {
                viewModel.onAvatarLoaded(imageBitmap)
            }
        }

        // GetContent yields a null Uri when nothing is picked. A file that cannot be decoded also
        // yields null, and both cases leave the avatar unchanged.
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

        // The camera launch waits for the CAMERA grant. If the user denies it, nothing happens and
        // no photo is taken.
        val requestPermissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
            if (it) {
                takePhotoLauncher.launch()
            }
        }
        // Keyed on Unit, so the collector starts once and lives as long as this composition. The
        // launchers above are already registered by then, so every emitted event can start one of
        // them.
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

        // The dialog is composed only while the state is VISIBLE. Dismissing it hands control back
        // to the view model.
        if (isLogoutModalVisible == LogOutDialogState.VISIBLE) {
            LogOutDialog(
                onDismiss = viewModel::hideLogoutDialog,
                onLogoutClick = viewModel::onLogoutClick,
            )
        }
    }
}

// Decodes the picked image; yields null when it cannot be read.
private fun getImage(uri: Uri, context: Context) = runCatching {
    // ImageDecoder exists only from API 28 (P). Older devices fall back to MediaStore.getBitmap.
    // Any exception from either path becomes null through runCatching.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        ImageDecoder.decodeBitmap(ImageDecoder.createSource(context.contentResolver, uri))
    } else {
        MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
    }
}.getOrNull()
