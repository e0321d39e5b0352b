/*
 * Shows a modal login prompt inside ComposeDialog, with a message, a login button and a cancel
 * button stacked in a centred column. One overload is driven by LoginDialogState: Hidden draws
 * nothing, while Visible supplies an optional title, a description and both click callbacks. The
 * other overload takes its text and callbacks directly and has no title. The close extension emits
 * Hidden into the MutableStateFlow that holds a dialog's state, so the state-driven overload
 * renders nothing once that value reaches it.
 */
package ru.telvolin.books.ui.compose.common.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.flow.MutableStateFlow

import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.common.GhostButton
import ru.telvolin.books.ui.compose.common.PrimaryButton
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.UiText

@Composable
fun LoginDialog(state: LoginDialogState) {
    when (state) {
        // Hidden emits no composables, so a dialog shown earlier leaves the composition as soon as
        // the state switches back to Hidden.
        LoginDialogState.Hidden -> Unit
        is LoginDialogState.Visible -> {
            ComposeDialog {
                Column(
                    modifier = Modifier.padding(20.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // An empty resolved title skips both the heading and its 16dp spacer, so the
                    // description starts at the top of the column with no extra gap.
                    if (state.title.asString().isNotEmpty()) {
                        Text(
                            text = state.title.asString(),
                            color = LibraryTheme.colors.textPrimary,
                            textAlign = TextAlign.Center,
                            style = LibraryTheme.typography.h4Comp
                        )
                        Spacer(Modifier.height(16.dp))
                    }
                    Text(
                        text = state.description.asString(),
                        color = LibraryTheme.colors.textPrimary,
                        textAlign = TextAlign.Center,
                        style = LibraryTheme.typography.p4RegularComp
                    )
                    Spacer(Modifier.height(20.dp))
                    // The button labels come from string resources rather than from the state;
                    // only the callbacks change between uses.
                    PrimaryButton(text = stringResource(R.string.login_dialog), onClick = state.onLoginClick)
                    Spacer(Modifier.height(12.dp))
                    GhostButton(text = stringResource(R.string.cancel), onClick = state.onCancelClick)
                }
            }
        }
    }
}

/**
 * This variant has no hidden case, so it is shown for as long as the caller keeps it in the
 * composition.
 */
@Composable
fun LoginDialog(
    text: UiText,
    onLoginClick: () -> Unit,
    onCancelClick: () -> Unit
) {
    ComposeDialog {
        Column(
            modifier = Modifier.padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = text.asString(),
                color = LibraryTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = LibraryTheme.typography.p4RegularComp
            )
            Spacer(Modifier.height(20.dp))
            PrimaryButton(text = stringResource(R.string.login_dialog), onClick = onLoginClick)
            Spacer(Modifier.height(12.dp))
            GhostButton(text = stringResource(R.string.cancel), onClick = onCancelClick)
        }
    }
}

/**
 * Hidden is compared as a single object, so calling this while the state is already Hidden gives
 * the flow no new value to pass on to collectors.
 */
suspend fun MutableStateFlow<LoginDialogState>.close() {
    emit(LoginDialogState.Hidden)
}
