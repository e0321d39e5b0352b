/*
 * Identifies where an offer is shown and which SubscribeButtonPlace that spot maps to.
 */
package ru.telvolin.books.offer

import java.io.Serializable

sealed class OfferPlace(
    val subscribeButtonPlace: SubscribeButtonPlace,
) : Serializable {

    /**
     * The place here is fixed, so this variant is a singleton; the other variants take theirs from
     * the caller.
     */
    object ParallelReading : OfferPlace(SubscribeButtonPlace.GetFullAccessFromParallelReading)

    class MultiCard(subscribeButtonPlace: SubscribeButtonPlace) : OfferPlace(subscribeButtonPlace)

    class ReadFragment(subscribeButtonPlace: SubscribeButtonPlace) : OfferPlace(subscribeButtonPlace)
}
