/*
 * Draws the cancel-subscription action as a small ghost button in the theme's negative text
 * colour, or draws nothing at all.
 */
package ru.telvolin.books.payment.subscription.ui.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.telvolin.books.payment.subscription.ppc.controllers.ButtonUiState
import ru.telvolin.books.ui.compose.common.GhostButton
import ru.telvolin.books.ui.compose.common.HeightState
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Composable
fun CancelButtonUi(modifier: Modifier = Modifier, state: ButtonUiState) {
    // Hidden emits no composable, so the modifier is unused and the button takes no space. Visible
    // passes through its text, click handler and enabled flag.
    when (state) {
        is ButtonUiState.Hidden -> Unit
        is ButtonUiState.Visible ->
            GhostButton(
                modifier = modifier,
                text = state.text.asString(),
                onClick = state.onClick,
                textColor = LibraryTheme.colors.textNegative,
                heightState = HeightState.Small,
                enable = state.isEnabled,
            )
    }
}
