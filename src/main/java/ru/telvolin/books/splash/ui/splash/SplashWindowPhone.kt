/*
 * Renders the splash screen for one SplashUiState and picks the layout by the state's type.
 * Initial draws nothing. Warning fills the screen with the theme-dependent splash color and shows
 * the update dialog. Error shows a connection error screen whose buttons forward to splashApi.
 * Each visible state sets the status bar to the color of its background.
 */
package ru.telvolin.books.splash.ui.splash

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ru.telvolin.books.core.utils.ErrorScreenRepeat
import ru.telvolin.books.core.utils.ErrorScreenRepeatWithOffline
import ru.telvolin.books.core.utils.NetworkErrorType
import ru.telvolin.books.ui.compose.common.dialog.WarningUpdateDialog
import ru.telvolin.books.ui.compose.ext.SetStatusBarColor
import ru.telvolin.books.ui.compose.theme.LibraryTheme

/**
 * Must run inside composition because it reads the system dark-theme setting.
 */
@Composable
internal fun backgroundSplashColor() =
	if (isSystemInDarkTheme()) {
		Color(47, 32, 111)
	} else {
		Color(201, 191, 243)
	}

@Composable
fun SplashWindowPhone(
	state: SplashUiState,
	splashApi: SplashApi
) {
	when (state) {
		// Initial draws nothing, so the screen stays empty until another state arrives.
		SplashUiState.Initial ->	{}

		is SplashUiState.Warning   -> {
			SetStatusBarColor(backgroundSplashColor())
			Box(
				modifier = Modifier
					.fillMaxSize()
					.background(color = backgroundSplashColor()),
				contentAlignment = Alignment.TopStart
			) {
				WarningUpdateDialog(state.dialogState)
			}
		}

		is SplashUiState.Error   -> {
			Column(
				modifier = Modifier
					.fillMaxSize()
					.background(LibraryTheme.colors.backgroundPrimary),
				verticalArrangement = Arrangement.Top,
				horizontalAlignment = Alignment.Start
			) {
				SetStatusBarColor(LibraryTheme.colors.backgroundPrimary)

				// withOfflineBtn decides whether the error screen also offers reading offline;
				// both variants use weight(1f) to fill the column's remaining height.
				if (state.withOfflineBtn) {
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
	}
}
