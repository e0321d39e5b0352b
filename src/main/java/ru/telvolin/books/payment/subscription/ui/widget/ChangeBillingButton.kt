/*
 * Draws a small inverted secondary button from a ButtonUiState, or nothing when the state is
 * Hidden. For a visible state, the text, click handler, enabled flag and loading flag are passed
 * straight into the button. An icon is added only when the state carries an icon resource, and it
 * is tinted with the theme's primary icon colour.
 */
package ru.telvolin.books.payment.subscription.ui.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.telvolin.books.payment.subscription.ppc.controllers.ButtonUiState
import ru.telvolin.books.ui.compose.common.HeightState
import ru.telvolin.books.ui.compose.common.SecondaryInvertedButton
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Composable
fun ChangeBillingButtonUi(
    modifier: Modifier = Modifier,
    state: ButtonUiState,
) {
    when (state) {
        is ButtonUiState.Hidden -> {
            // nothing
        }

        is ButtonUiState.Visible -> {
            SecondaryInvertedButton(
                modifier = modifier,
                text = state.text.asString(),
                onClick = state.onClick,
                heightState = HeightState.Small,
                enable = state.isEnabled,
                icon = {
                    with(state.iconRes) {
                        // When iconRes is null the icon slot stays empty, and the button shows
                        // only its text.
                        if (this != null) {
                            // An empty content description marks the icon as decorative for
                            // accessibility, so only the button text is read out.
                            Image(
                                painter = painterResource(id = this),
                                contentDescription = "",
                                modifier = Modifier
                                    .align(Alignment.CenterVertically)
                                    .padding(end = 5.dp),
                                colorFilter = ColorFilter.tint(LibraryTheme.colors.iconPrimary),
                            )
                        }
                    }
                },
                isLoading = state.isLoading,
            )
        }
    }
}
