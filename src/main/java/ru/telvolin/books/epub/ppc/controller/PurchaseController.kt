package ru.telvolin.books.epub.ppc.controller

import ru.telvolin.books.pay.roadmap.PayRoadMapEvent
import ru.telvolin.purchase.coins.roadmap.PurchaseByCoinsEvent

/**
 * The coins flow has no PaymentAwait or StartPurchaseFlow step, so this mapping never produces
 * those events.
 */
private fun PurchaseByCoinsEvent.toEpubPurchaseEvent() = when (this) {
    PurchaseByCoinsEvent.Init -> EpubPurchaseEvent.Init
    PurchaseByCoinsEvent.Loading -> EpubPurchaseEvent.Loading
    PurchaseByCoinsEvent.Success -> EpubPurchaseEvent.Success
    PurchaseByCoinsEvent.Error -> EpubPurchaseEvent.Error
    PurchaseByCoinsEvent.UserCancelPurchaseProcess -> EpubPurchaseEvent.CancelPurchaseFlow
}

/**
 * Both cancel events map to CancelPurchaseFlow, so consumers cannot tell which purchase path was
 * cancelled.
 */
private fun PayRoadMapEvent.toEpubPurchaseEvent() = when (this) {
    PayRoadMapEvent.Init -> EpubPurchaseEvent.Init
    PayRoadMapEvent.Loading -> EpubPurchaseEvent.Loading
    PayRoadMapEvent.PaymentAwait -> EpubPurchaseEvent.PaymentAwait
    PayRoadMapEvent.Success -> EpubPurchaseEvent.Success
    PayRoadMapEvent.Error -> EpubPurchaseEvent.Error
    PayRoadMapEvent.StartPurchaseFlow -> EpubPurchaseEvent.StartPurchaseFlow
    PayRoadMapEvent.UserCancelPurchaseFlow -> EpubPurchaseEvent.CancelPurchaseFlow
}
