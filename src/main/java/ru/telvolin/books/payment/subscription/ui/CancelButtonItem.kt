/*
 * Renders the cancel-subscription button as one lazy-list entry at a fixed width, followed by an 8
 * dp gap.
 */
package ru.telvolin.books.payment.subscription.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.telvolin.books.payment.subscription.ppc.controllers.ButtonUiState
import ru.telvolin.books.payment.subscription.ppc.controllers.isVisible
import ru.telvolin.books.payment.subscription.ui.widget.CancelButtonUi

/**
 * Holds the button state and width given at construction, and invoke reads them on each
 * composition.
 */
internal class CancelButtonItem(
    private val cancelSubscribeState: ButtonUiState,
    private val width: Dp,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // When isVisible() is false nothing is emitted, not even the gap, so the entry takes no
        // height.
        if (cancelSubscribeState.isVisible()) {
            CancelButtonUi(
                modifier = Modifier.width(width),
                state = cancelSubscribeState
            )

            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}
