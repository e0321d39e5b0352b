/*
 * Sealed hierarchy that ties an offer location to a SubscribeButtonAnalyticPlace read via
 * subscribeButtonPlace; ParallelReading fixes its own value.
 */
package ru.telvolin.books.metrics.events.common.category.subscription.constants.public_

sealed class OfferAnalyticPlace(
    val subscribeButtonPlace: SubscribeButtonAnalyticPlace
) {
    /**
     * Plain classes, so two instances with the same place aren't equal.
     */
    class MultiCard(subscribeButtonPlace: SubscribeButtonAnalyticPlace) : OfferAnalyticPlace(subscribeButtonPlace)

    class ReadFragment(subscribeButtonPlace: SubscribeButtonAnalyticPlace) :
        OfferAnalyticPlace(subscribeButtonPlace)

    object ParallelReading :
        OfferAnalyticPlace(SubscribeButtonAnalyticPlace.GetFullAccessFromParallelReading)
}
