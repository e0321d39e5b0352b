package ru.telvolin.books.offer

import ru.telvolin.books.entity.pojo.subscriptions.isTrial
import ru.telvolin.books.entity.pojo.subscriptions.offer.Offer
import ru.telvolin.books.pay.roadmap.PayRoadMapEvent
import ru.telvolin.purchase.coins.roadmap.PurchaseByCoinsEvent
import ru.telvolin.subscription.roadmap.RoadMapEvent

/**
 * Each when has no else branch, so adding an event subtype fails compilation until it is mapped
 * here.
 */
fun RoadMapEvent.toClientOfferRoadMap(): ClientOfferRoadMapEvent = when (this) {
    is RoadMapEvent.Init -> ClientOfferRoadMapEvent.Init
    is RoadMapEvent.Loading -> ClientOfferRoadMapEvent.Loading
    is RoadMapEvent.Success -> ClientOfferRoadMapEvent.Success
}

/**
 * Errors and user cancellation both fall back to Init, so the offer returns to its idle state
 * instead of showing a failure.
 */
fun PurchaseByCoinsEvent.toClientOfferRoadMap(): ClientOfferRoadMapEvent = when (this) {
    is PurchaseByCoinsEvent.Init -> ClientOfferRoadMapEvent.Init
    is PurchaseByCoinsEvent.Loading -> ClientOfferRoadMapEvent.Loading
    is PurchaseByCoinsEvent.Success -> ClientOfferRoadMapEvent.Success
    is PurchaseByCoinsEvent.Error,
    is PurchaseByCoinsEvent.UserCancelPurchaseProcess,
    -> ClientOfferRoadMapEvent.Init
}

/**
 * PaymentAwait counts as Success. Errors and cancellation reset to Init. StartPurchaseFlow comes
 * only from pay events.
 */
fun PayRoadMapEvent.toClientOfferRoadMap(): ClientOfferRoadMapEvent = when (this) {
    is PayRoadMapEvent.Init,
    PayRoadMapEvent.Error,
    -> ClientOfferRoadMapEvent.Init
    is PayRoadMapEvent.Loading -> ClientOfferRoadMapEvent.Loading
    is PayRoadMapEvent.Success,
    is PayRoadMapEvent.PaymentAwait,
    -> ClientOfferRoadMapEvent.Success
    is PayRoadMapEvent.StartPurchaseFlow -> ClientOfferRoadMapEvent.StartPurchaseFlow
    is PayRoadMapEvent.UserCancelPurchaseFlow -> ClientOfferRoadMapEvent.Init
}

fun Offer.toOfferNameInfo(): OfferNameInfo = when (this) {
    is Offer.OfferSubscription -> {
        OfferNameInfo.Subscription(
            name = this.subscription.name,
            isTrial = this.subscription.isTrial(),
        )
    }
    is Offer.PurchaseByCoins -> OfferNameInfo.PurchaseByCoins(this.name)
    is Offer.PurchaseByMoney -> OfferNameInfo.PurchaseByMoney(this.name)
}
