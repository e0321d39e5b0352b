/*
 * Publishes the client's subscriptions and a default selected subscription for each subscriptions
 * list state. On Success it emits the client's current subscriptions, then selects the first of
 * them or, when there are none, the first subscription the client does not hold. Any other state
 * emits an empty list and a null selection.
 */
package ru.telvolin.books.payment.subscription.ppc.controllers

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.payment.subscription.ppc.providers.SubscriptionsListState

internal class SubscriptionStateCollector(
    private val controller: SubscriptionsController
) : FlowCollector<SubscriptionsListState> {
    override suspend fun emit(
        value: SubscriptionsListState
    ) {
        if (value is SubscriptionsListState.Success) {
            val clientSubscriptions = value.data.currentClientSubscriptions
            // In every branch the list is emitted before the selection.
            controller.clientSubscriptionsEventProvider.emit(clientSubscriptions)
            if (clientSubscriptions.isNotEmpty()) {
                controller.selectedSubscriptionEventProvider.emit(clientSubscriptions.first())
            } else {
                // getNotClientSubscriptions is resolved in the controller's scope through
                // with(controller); firstOrNull yields null when that list is empty as well.
                controller.selectedSubscriptionEventProvider.emit(
                    with(controller) { value.data.getNotClientSubscriptions() }.firstOrNull()
                )
            }
        } else {
            controller.clientSubscriptionsEventProvider.emit(emptyList())
            controller.selectedSubscriptionEventProvider.emit(null)
        }
    }
}
