/*
 * Models the subscription list screen as loading, a network error, or two lists of items.
 */
package ru.telvolin.books.payment.subscription.ppc.producers

import ru.telvolin.books.core.utils.NetworkErrorType
import ru.telvolin.books.payment.subscription.ui.widget.SubscriptionItemUi

/**
 * Состояние списка подписок
 */
internal sealed class SubscriptionsUiState {

    object Loading : SubscriptionsUiState()

    class Error(val networkErrorType: NetworkErrorType) : SubscriptionsUiState()

    /**
     * Data is a plain class, so equality is by reference and each new Data instance reaches
     * StateFlow collectors.
     */
    class Data(
        val clientSubscriptions: List<SubscriptionItemUi>,
        val otherSubscriptions: List<SubscriptionItemUi>
    ) : SubscriptionsUiState()
}
