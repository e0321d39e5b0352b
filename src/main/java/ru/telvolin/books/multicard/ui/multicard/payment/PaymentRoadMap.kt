package ru.telvolin.books.multicard.ui.multicard.payment

import ru.telvolin.books.pay.roadmap.PayRoadMapEvent
import ru.telvolin.purchase.coins.roadmap.PurchaseByCoinsEvent
import ru.telvolin.subscription.roadmap.RoadMapEvent

/**
 * The when is exhaustive with no else, so a new RoadMapEvent subtype will not compile until it is
 * mapped here.
 */
internal fun RoadMapEvent.toClientOfferRoadMap(): MulticardRoadMapEvent {
    return when (this) {
        is RoadMapEvent.Init -> MulticardRoadMapEvent.Init
        is RoadMapEvent.Success -> MulticardRoadMapEvent.Success
        is RoadMapEvent.Loading -> MulticardRoadMapEvent.Loading
    }
}

/**
 * Error and a user cancel both fall back to Init, so no separate failure event reaches the
 * multicard.
 */
internal fun PurchaseByCoinsEvent.toClientOfferRoadMap(): MulticardRoadMapEvent {
    return when (this) {
        is PurchaseByCoinsEvent.Init -> MulticardRoadMapEvent.Init
        is PurchaseByCoinsEvent.Success -> MulticardRoadMapEvent.Success
        is PurchaseByCoinsEvent.Loading -> MulticardRoadMapEvent.Loading
        is PurchaseByCoinsEvent.Error -> MulticardRoadMapEvent.Init
        is PurchaseByCoinsEvent.UserCancelPurchaseProcess -> MulticardRoadMapEvent.Init
    }
}

/**
 * PaymentAwait and StartPurchaseFlow can only come from this source.
 */
internal fun PayRoadMapEvent.toClientOfferRoadMap(): MulticardRoadMapEvent {
    return when (this) {
        is PayRoadMapEvent.Init,
        PayRoadMapEvent.Error,
        -> MulticardRoadMapEvent.Init
        is PayRoadMapEvent.Success -> MulticardRoadMapEvent.Success
        is PayRoadMapEvent.Loading -> MulticardRoadMapEvent.Loading
        is PayRoadMapEvent.PaymentAwait -> MulticardRoadMapEvent.PaymentAwait
        is PayRoadMapEvent.StartPurchaseFlow -> MulticardRoadMapEvent.StartPurchaseFlow
        is PayRoadMapEvent.UserCancelPurchaseFlow -> MulticardRoadMapEvent.Init
    }
}
