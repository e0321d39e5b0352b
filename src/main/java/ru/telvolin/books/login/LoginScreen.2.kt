package ru.telvolin.books.login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.telvolin.books.core.utils.ErrorScreenRepeat
import ru.telvolin.books.ui.compose.common.Toolbar
import ru.telvolin.books.ui.compose.theme.LibraryTheme

/**
 * The toolbar sits above every state, so back stays available while loading or on error.
 */
@Composable
private fun LoginContent(
    state: LoginScreenState,
    onClickRepeat: () -> Unit,
    onBackPress: () -> Unit,
    content: @Composable BoxScope.() -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Toolbar(title = stringResource(id = R.string.window_title_login_registration), onBackPressed = onBackPress)
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // Exactly one branch fills the area below the toolbar; a new state needs its own
            // branch here.
            when (state) {
                is LoginScreenState.Auth -> {
                    // Caller content appears only in Auth; its BoxScope receiver lets it position
                    // itself within the full-size Box.
                    content()
                }
                is LoginScreenState.Error -> {
                    ErrorScreenRepeat(
                        onRepeat = onClickRepeat,
                        retryType = state.networkErrorType
                    )
                }
                is LoginScreenState.Progress -> {
                    // Centered within the Box, below the toolbar.
                    CircularProgressIndicator(
                        modifier = Modifier
                            .padding(horizontal = 0.dp, vertical = 6.dp)
                            .size(32.dp)
                            .align(Alignment.Center),
                        color = LibraryTheme.colors.mtsRed,
                        strokeWidth = 2.5f.dp
                    )
                }
            }
        }
    }
}
