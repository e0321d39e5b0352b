/*
 * Builds the body of a subscriptions list as a LazyListScope lambda. It lays out the client's own
 * subscriptions, a spacer, an onboarding banner, the other subscriptions, and then the
 * change-billing, cancel and description items. While the rows are composed, a row marked selected
 * writes its position into selectedIndex. For other subscriptions that position is offset by
 * itemsBeforeOtherSubs, so both lists share one index space.
 */
package ru.telvolin.books.payment.subscription.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.telvolin.books.payment.subscription.ppc.controllers.ButtonUiState
import ru.telvolin.books.payment.subscription.ppc.controllers.SubscriptionsOnBoardingUiState
import ru.telvolin.books.payment.subscription.ppc.producers.SubscriptionsUiState
import ru.telvolin.books.payment.subscription.ui.widget.SubscriptionWidget
import ru.telvolin.books.ui.compose.utils.UiText

/**
 * Returns a lambda instead of adding items, so nothing is laid out until the caller applies it
 * inside a lazy list's content.
 */
@Suppress("LongParameterList")
internal fun subscriptionsLazyColumnContent(
    data: SubscriptionsUiState.Data,
    selectedIndex: MutableState<Int>,
    width: Dp,
    subscriptionsOnBoardingUiState: SubscriptionsOnBoardingUiState,
    isIvanKupalaSpecial: Boolean,
    itemsBeforeOtherSubs: Int,
    changeBillingButtonsState: ButtonUiState,
    cancelSubscribeState: ButtonUiState,
    subscriptionDescription: UiText,
): LazyListScope.() -> Unit = {
    itemsIndexed(data.clientSubscriptions) { index, subscription ->
        if (subscription.isSelected) selectedIndex.value = index
        // If no row is selected, selectedIndex keeps whatever value it held before.
        SubscriptionWidget(
            modifier = Modifier.width(width),
            data = subscription,
        )
        Spacer(modifier = Modifier.height(20.dp))
    }
    item {
        Spacer(modifier = Modifier.height(20.dp))
    }

    item { SubscriptionsOnBoardingBannerItem(subscriptionsOnBoardingUiState, width, isIvanKupalaSpecial)(this) }

    itemsIndexed(data.otherSubscriptions) { index, subscription ->
        if (subscription.isSelected) selectedIndex.value = itemsBeforeOtherSubs + index
        // With itemsBeforeOtherSubs of 3 and the second other subscription selected, the index
        // stored above is 3 + 1 = 4.
        SubscriptionWidget(
            modifier = Modifier.width(width),
            data = subscription,
        )
        Spacer(modifier = Modifier.height(20.dp))
    }

    item { ChangeBillingButtonItem(width, changeBillingButtonsState)(this) }

    item { CancelButtonItem(cancelSubscribeState, width)(this) }
    item { SubscriptionDescriptionItem(subscriptionDescription, width)(this) }
}
