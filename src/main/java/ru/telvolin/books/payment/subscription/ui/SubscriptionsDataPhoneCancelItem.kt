/*
 * Draws the cancel-subscription button as a lazy list entry, invoked with the item scope, and
 * shows it only when its button state reports visible.
 */
package ru.telvolin.books.payment.subscription.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.telvolin.books.payment.subscription.ppc.controllers.ButtonUiState
import ru.telvolin.books.payment.subscription.ppc.controllers.isVisible
import ru.telvolin.books.payment.subscription.ui.widget.CancelButtonUi

/**
 * Пункт списка, который описывает кнопку отмены подписки.
 */
internal class SubscriptionsDataPhoneCancelItem(
    private val cancelSubscribeState: ButtonUiState
) {

    @Composable
    operator fun invoke(item: LazyItemScope) = with(item) {
        // There is no wrapping layout, so a state where isVisible() is false emits nothing at all:
        // neither the button nor the 8dp gap below it.
        if (cancelSubscribeState.isVisible()) {
            CancelButtonUi(
                modifier = Modifier.padding(horizontal = 20.dp),
                state = cancelSubscribeState
            )
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}
