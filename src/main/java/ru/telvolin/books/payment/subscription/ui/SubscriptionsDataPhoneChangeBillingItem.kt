/*
 * Draws the tariff-change button as a lazy list entry, invoked with the item scope and the button
 * state given at construction.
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
import ru.telvolin.books.payment.subscription.ui.widget.ChangeBillingButtonUi

/**
 * Пункт списка, который описывает кнопку смены тарифного плана.
 */
internal class SubscriptionsDataPhoneChangeBillingItem(
    private val changeBillingButtonsState: ButtonUiState
) {

    @Composable
    operator fun invoke(item: LazyItemScope) = with(item) {
        // Unlike the cancel item, this call is not gated by isVisible() and runs on every
        // composition whatever the state.
        ChangeBillingButtonUi(
            modifier = Modifier.padding(horizontal = 20.dp),
            state = changeBillingButtonsState
        )
        // Only the 20dp trailing gap depends on visibility, so a state that is not visible adds no
        // extra space below the button.
        if (changeBillingButtonsState.isVisible()) {
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}
