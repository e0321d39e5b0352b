package ru.telvolin.books.reader.service.ppc.controllers

import ru.telvolin.books.pay.roadmap.PayRoadMapEvent
import ru.telvolin.purchase.coins.roadmap.PurchaseByCoinsEvent

/**
 * Each coin event maps one to one; this flow never yields PaymentAwait or StartPurchaseFlow.
 */
private fun PurchaseByCoinsEvent.toPdfPurchaseEvent(): PdfPurchaseEvent = when (this) {
    PurchaseByCoinsEvent.Init -> PdfPurchaseEvent.Init
    PurchaseByCoinsEvent.Loading -> PdfPurchaseEvent.Loading
    PurchaseByCoinsEvent.Success -> PdfPurchaseEvent.Success
    PurchaseByCoinsEvent.Error -> PdfPurchaseEvent.Error
    PurchaseByCoinsEvent.UserCancelPurchaseProcess -> PdfPurchaseEvent.CancelPurchaseProcess
}

private fun PayRoadMapEvent.toPdfPurchaseEvent(): PdfPurchaseEvent = when (this) {
    // A cancelled pay flow is reported as Init, the same as a fresh start, unlike a coins cancel,
    // which becomes CancelPurchaseProcess.
    PayRoadMapEvent.Init, PayRoadMapEvent.UserCancelPurchaseFlow -> PdfPurchaseEvent.Init
    PayRoadMapEvent.Loading -> PdfPurchaseEvent.Loading
    PayRoadMapEvent.PaymentAwait -> PdfPurchaseEvent.PaymentAwait
    PayRoadMapEvent.Success -> PdfPurchaseEvent.Success
    PayRoadMapEvent.Error -> PdfPurchaseEvent.Error
    PayRoadMapEvent.StartPurchaseFlow -> PdfPurchaseEvent.StartPurchaseFlow
}
