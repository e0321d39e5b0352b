/*
 * Read-only side of the subscription roadmap, given as a StateFlow whose value may be null.
 */
package ru.telvolin.books.payment.subscription.ppc.producers

import kotlinx.coroutines.flow.StateFlow
import ru.telvolin.subscription.roadmap.SubscriptionRoadMap

internal interface SubscriptionRoadMapObserveProducer {

    val state: StateFlow<SubscriptionRoadMap?>
}
