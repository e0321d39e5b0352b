/*
 * Splash screen states: nothing shown yet, an update warning with its dialog state, or a
 * connection error.
 */
package ru.telvolin.books.splash.ui.splash

import ru.telvolin.books.ui.compose.common.dialog.WarningUpdateDialogState

sealed class SplashUiState {

    data object Initial : SplashUiState()

    class Warning(
        val dialogState: WarningUpdateDialogState
    ) : SplashUiState()

    class Error(
        val withOfflineBtn: Boolean
    ) : SplashUiState()

}
