package ru.telvolin.books.player.service.ppc.controllers.audio

import ru.telvolin.books.pay.roadmap.PayRoadMapEvent
import ru.telvolin.purchase.coins.roadmap.PurchaseByCoinsEvent
import ru.telvolin.purchase.coins.roadmap.PurchaseByCoinsRoadMapResult

/**
 * Matched by type alone: any data carried by Success or Error is not passed on.
 */
private fun PurchaseByCoinsRoadMapResult.toPlayerPurchaseEvent(): PlayerPurchaseEvent = when (this) {
    is PurchaseByCoinsRoadMapResult.Success -> PlayerPurchaseEvent.Success
    is PurchaseByCoinsRoadMapResult.Error -> PlayerPurchaseEvent.Error
}

/**
 * Exhaustive when: a new PayRoadMapEvent value fails compilation until it is mapped here.
 */
private fun PayRoadMapEvent.toPlayerPurchaseEvent(): PlayerPurchaseEvent = when (this) {
    PayRoadMapEvent.Init -> PlayerPurchaseEvent.Init
    PayRoadMapEvent.Loading -> PlayerPurchaseEvent.Loading
    PayRoadMapEvent.Error -> PlayerPurchaseEvent.Error
    PayRoadMapEvent.Success -> PlayerPurchaseEvent.Success
    PayRoadMapEvent.PaymentAwait -> PlayerPurchaseEvent.PaymentAwait
    PayRoadMapEvent.StartPurchaseFlow -> PlayerPurchaseEvent.StartPurchaseFlow
    PayRoadMapEvent.UserCancelPurchaseFlow -> PlayerPurchaseEvent.CancelPurchaseFlow
}

private fun PurchaseByCoinsEvent.toPlayerPurchaseEvent(): PlayerPurchaseEvent = when (this) {
    PurchaseByCoinsEvent.Init -> PlayerPurchaseEvent.Init
    PurchaseByCoinsEvent.Loading -> PlayerPurchaseEvent.Loading
    PurchaseByCoinsEvent.Success -> PlayerPurchaseEvent.Success
    PurchaseByCoinsEvent.Error -> PlayerPurchaseEvent.Error
    // Shares CancelPurchaseFlow with the PayRoadMapEvent mapping, so consumers cannot tell which
    // purchase path was cancelled.
    PurchaseByCoinsEvent.UserCancelPurchaseProcess
    -> PlayerPurchaseEvent.CancelPurchaseFlow
}
