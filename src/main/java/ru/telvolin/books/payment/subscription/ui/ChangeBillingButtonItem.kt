/*
 * Renders the change-billing button as one lazy-list entry at a fixed width, with a 20 dp gap
 * beneath it when its state reports visible.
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
import ru.telvolin.books.payment.subscription.ui.widget.ChangeBillingButtonUi

internal class ChangeBillingButtonItem(
    private val width: Dp,
    private val changeBillingButtonsState: ButtonUiState
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Called in every case: unlike the cancel entry, visibility is not checked before the
        // button itself.
        ChangeBillingButtonUi(
            modifier = Modifier
                .width(width),
            state = changeBillingButtonsState
        )

        // Only the gap depends on isVisible(), so a hidden state leaves no 20 dp space.
        if (changeBillingButtonsState.isVisible()) {
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}
