/*
 * Shows the parallel-reading bottom sheet with camera, gallery and onboarding choices, and routes
 * the system activity results back into the callbacks of ParallelReadingDialogData. The camera
 * path runs in steps: the camera tap logs analytics and requests the CAMERA permission, and a
 * grant calls onProvidePhotoUri. When the uri parameter later becomes non-empty, TakePicture is
 * launched with it. The gallery path hands the picked content Uri to onSaveImageToFile. The sheet
 * is composed only while dialogState is VISIBLE, and its shape and scrim come from a remembered
 * BottomSheetData.
 */
package ru.telvolin.books.parallel.reading

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import ru.telvolin.books.core.navigation.bottomsheet.BottomSheetData
import ru.telvolin.books.core.navigation.bottomsheet.BottomSheetNavigator
import ru.telvolin.books.core.navigation.bottomsheet.LocalBottomSheetNavigator
import ru.telvolin.books.core.navigation.bottomsheet.ScrimColors
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.noRippleClickable

@Composable
fun ParallelReadingDialog(
    lightScrimColor: Color,
    darkScrimColor: Color,
    uri: Uri,
    state: ParallelReadingDialogData,
    analyticsApi: AnalyticsParallelReadingDialogApi,
) {
    val sheetNavigator = LocalBottomSheetNavigator.current

    val baseBottomSheetData: BottomSheetData = getBaseBottomSheetData(
        lightScrimColor = lightScrimColor,
        darkScrimColor = darkScrimColor,
    )

    // TakePicture writes into the Uri it was launched with and returns only a boolean. A true
    // result therefore means the file is filled, and false (including backing out of the camera)
    // is reported as a cancel.
    val photoLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.TakePicture(),
        onResult = { success ->
            if (success) {
                state.onGetPhotoFile()
            } else {
                state.onUserCancelPickPhoto()
            }
        }
    )

    // GetContent yields null when the user leaves without choosing. That case is silently ignored,
    // and unlike the camera path no cancel callback fires.
    val galleryLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.GetContent(),
        onResult = { url ->
            if (url != null) state.onSaveImageToFile(url)
        }
    )
    // A denied permission does nothing, so the camera flow simply stops at this point.
    val photoPermissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = { isSuccess ->
            if (isSuccess) {
                state.onProvidePhotoUri()
            }
        }
    )

    // Keyed on uri, so the camera opens once for each new uri value, including on first
    // composition if one is already set. Uri.EMPTY means no target file yet.
    LaunchedEffect(uri) {
        if (uri != Uri.EMPTY) {
            photoLauncher.launch(uri)
        }
    }


    if (state.dialogState == ParallelReadingDialogState.VISIBLE) {
        // Any dismissal, whether by scrim tap or back press (hideOnBackPress is true), ends in
        // state.onClose.
        sheetNavigator.Content(
            bottomSheetData = baseBottomSheetData,
            onHidden = state.onClose,
        ) {
            CustomCurtain(navigator = this) {
                ParallelReadingBottomSheetContent(
                    onCameraClick = {
                        analyticsApi.onCameraClick()
                        photoPermissionLauncher.launch(
                            android.Manifest.permission.CAMERA
                        )
                    },
                    onGalleryClick = {
                        analyticsApi.onGalleryClick()
                        galleryLauncher.launch("image/*")
                    },
                    onOnBoardingClick = state.onOnBoardingClick,
                    onClose = state.onClose,
                )
            }
        }
    }
}

/**
 * The outer column is full width and clickable, so taps on the 20dp top padding or outside the
 * inner column hide the sheet through the navigator.
 */
@Composable
private fun CustomCurtain(
    navigator: BottomSheetNavigator,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .noRippleClickable { navigator.hide() }
            .padding(top = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val shadowColor = LibraryTheme.colors.greyscale800
        // The empty noRippleClickable consumes taps on the content so they do not reach the outer
        // hide handler.
        Column(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth()
                .noRippleClickable {}
                .graphicsLayer {
                    // The shadow is drawn here because the sheet itself has zero elevation and a
                    // transparent background. Clipping to sheetShape rounds only the top corners.
                    shadowElevation = ModalBottomSheetDefaults.Elevation.toPx()
                    shape = navigator.bottomSheetData.sheetShape
                    clip = true
                    ambientShadowColor = shadowColor
                    spotShadowColor = shadowColor
                }
                .background(LibraryTheme.colors.backgroundModal),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            content()
        }
    }
}

@Composable
private fun getBaseBottomSheetData(lightScrimColor: Color, darkScrimColor: Color): BottomSheetData {
    val colors = LibraryTheme.colors
    val configuration = LocalConfiguration.current
    // Remembered per dark-mode flag and orientation, so recompositions reuse the same data. The
    // scrim is chosen against the theme: a dark theme gets lightScrimColor, and a light theme gets
    // darkScrimColor.
    return remember(colors.isDark, configuration.orientation) {
        BottomSheetData(
            hideOnBackPress = true,
            scrimColors = ScrimColors(
                if (colors.isDark) lightScrimColor
                else darkScrimColor
            ),
            sheetShape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
            sheetElevation = 0.dp,
            sheetBackgroundColor = Color.Transparent,
            sheetContentColor = colors.backgroundPrimaryElevated,
            skipHalfExpanded = false
        )
    }
}
