/*
 * Renders a subscription button from a ButtonUiState: nothing for Hidden, otherwise a
 * PrimaryButton fed the visible state's text, click handler and enabled and loading flags.
 */
package ru.telvolin.books.payment.subscription.ui.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.telvolin.books.payment.subscription.ppc.controllers.ButtonUiState
import ru.telvolin.books.ui.compose.common.PrimaryButton

@Composable
fun SubscribeButtonUi(
    modifier: Modifier = Modifier,
    state: ButtonUiState,
) {
    // Hidden emits no composable, so the modifier is not applied either.
    when (state) {
        is ButtonUiState.Hidden -> Unit
        is ButtonUiState.Visible -> {
            PrimaryButton(
                text = state.text.asString(),
                modifier = modifier,
                onClick = state.onClick,
                enable = state.isEnabled,
                isLoading = state.isLoading
            )
        }
    }
}
