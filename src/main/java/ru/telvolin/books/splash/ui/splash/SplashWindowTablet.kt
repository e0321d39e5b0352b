/*
 * Renders the tablet splash screen from a SplashUiState. An error state shows a retry screen, with
 * an offline-reading button when the state asks for it. A warning state shows an update dialog on
 * the splash background. Button clicks go straight to SplashApi through method references, and
 * Initial or any other state draws nothing.
 */
package ru.telvolin.books.splash.ui.splash

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.telvolin.books.core.utils.ErrorScreenRepeat
import ru.telvolin.books.core.utils.ErrorScreenRepeatWithOffline
import ru.telvolin.books.core.utils.NetworkErrorType
import ru.telvolin.books.ui.compose.common.dialog.WarningUpdateDialog
import ru.telvolin.books.ui.compose.ext.SetStatusBarColor
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Composable
fun SplashWindowTablet(
    state: SplashUiState,
    splashApi: SplashApi,
) {
    // Each branch sets its own status bar colour, so the bar always matches the background drawn
    // beneath it.
    when (state) {
        is SplashUiState.Initial -> Unit

        is SplashUiState.Error -> {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(LibraryTheme.colors.backgroundPrimary),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                SetStatusBarColor(color = LibraryTheme.colors.backgroundPrimary)
                // withOfflineBtn picks the variant; either way the error type is fixed to
                // CONNECTION.
                if (state.withOfflineBtn) {
                    // weight(1f) lets the error screen fill the column's remaining height.
                    ErrorScreenRepeatWithOffline(
                        modifier = Modifier.weight(1f),
                        networkErrorType = NetworkErrorType.CONNECTION,
                        onClickRepeat = splashApi::onClickRepeat,
                        onClickReadOffline = splashApi::onClickReadOffline
                    )
                } else {
                    ErrorScreenRepeat(
                        modifier = Modifier.weight(1f),
                        networkErrorType = NetworkErrorType.CONNECTION,
                        onClickRepeat = splashApi::onClickRepeat
                    )
                }
            }
        }

        is SplashUiState.Warning -> {
            // The same splash colour is used for the bar and the box, so the dialog sits on one
            // uniform backdrop.
            SetStatusBarColor(color = backgroundSplashColor())
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(backgroundSplashColor()),
                contentAlignment = Alignment.TopStart
            ) {
                // The dialog's content comes entirely from state.dialogState.
                WarningUpdateDialog(state = state.dialogState)
            }
        }

        else -> Unit
    }
}
