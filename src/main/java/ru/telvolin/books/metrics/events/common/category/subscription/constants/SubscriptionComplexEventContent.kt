/*
 * Builds event content from flagged parts: the subscription name and an optional trial marker.
 */
package ru.telvolin.books.metrics.events.common.category.subscription.constants

import ru.telvolin.books.metrics.events.common.constants.ComplexEventContent

class SubscriptionComplexEventContent(
    subscriptionName: String, isTrial: Boolean
) : ComplexEventContent {

    /**
     * The name part is always flagged true; the "trial" part takes isTrial as its flag.
     */
    override val parts: List<Pair<Boolean, String>> = listOf(
        Pair(true, subscriptionName),
        Pair(isTrial, "trial")
    )
}
