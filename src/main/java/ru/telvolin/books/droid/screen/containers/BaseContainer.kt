/*
 * Hosts a stack screen's Compose UI: it applies the app theme, places the screen's content inside
 * a bottom sheet navigator, asks once for the notification permission and draws a snackbar host
 * over everything. Within the navigator, Content calls InitComposeUi first, then the permission
 * request, then the top screen content wrapped by ComposeUiDecorator. Subclasses change the UI by
 * overriding those hooks. Snackbars go through the shared snackBarState.
 */
package ru.telvolin.books.droid.screen.containers

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import ru.telvolin.books.compose.clew.base.generateScreenKey
import ru.telvolin.books.compose.clew.stack.StackScreen
import ru.telvolin.books.compose.clew.stack.StackScreenController
import ru.telvolin.books.compose.clew.stack.StackState
import ru.telvolin.books.core.navigation.bottomsheet.BottomSheetNavigator
import ru.telvolin.books.core.navigation.bottomsheet.ScrimColors
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.ext.getContext
import ru.telvolin.books.ui.notification.base.SnackbarHost
import ru.telvolin.books.ui.notification.base.SnackbarHostState

/**
 * Each container gets its own StackScreenController, built from the shared stack state and a key
 * derived from screenId.
 */
open class BaseContainer(
    screenId: String,
    state: StackState,
) : StackScreen(screenId, StackScreenController(state, screenId.generateScreenKey())) {

    /**
     * Transient, so serialization of the screen skips the snackbar host state.
     */
    @Transient
    val snackBarState = SnackbarHostState()

    @Composable
    override fun Content() {
        val context = getContext()
        // Keyed on Unit, so the theme is set once after the first composition, not on every
        // recomposition.
        LaunchedEffect(Unit) { context.setTheme(R.style.MtsBooksTheme) }
        // The sheet's shape keeps the large theme shape but gets 20dp rounding on its two top
        // corners.
        BottomSheetNavigator(
            scrimColors = ScrimColors(LibraryTheme.colors.backgroundOverlay),
            shape = MaterialTheme.shapes.large.copy(topStart = CornerSize(20.dp), topEnd = CornerSize(20.dp)),
            modalColor = LibraryTheme.colors.backgroundModal,
            backgroundColor = LibraryTheme.colors.backgroundPrimary,
        ) {
            InitComposeUi()
            RequestNotificationsPermission()
            // Content passes through the decorator, so a subclass can wrap the top screen without
            // replacing it.
            ComposeUiDecorator {
                TopScreenContent()
            }
        }
        // Composed after the navigator, so the snackbar is drawn above the sheet and content, kept
        // inside the system bar insets.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding(),
            contentAlignment = Alignment.TopStart,
        ) {
            SnackbarHost(
                snackBarState,
                modifier = Modifier.align(Alignment.BottomCenter)
            )
        }
    }

    // Asks for the notification permission on Android 13+ while it is not granted
    @Composable
    private fun RequestNotificationsPermission() {
        val context = LocalContext.current
        val permissionGranted = remember {
            mutableStateOf(
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                    ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) == PackageManager.PERMISSION_GRANTED
            )
        }
        val permissionsModel = ActivityResultContracts.RequestPermission()
        // The result only updates the remembered state; nothing else reads it here.
        val launcher = rememberLauncherForActivityResult(
            permissionsModel
        ) { isGranted: Boolean ->
            permissionGranted.value = isGranted
        }
        // Runs once when this enters composition, so the request is sent only then while the
        // permission is still missing.
        LaunchedEffect(Unit) {
            if (!permissionGranted.value && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    @Composable
    protected open fun InitComposeUi(): Unit = throw NullPointerException()

    @Composable
    protected open fun ComposeUiDecorator(content: @Composable () -> Unit) {
        // By default the content is shown with no wrapper.
        content()
    }

    companion object
}
