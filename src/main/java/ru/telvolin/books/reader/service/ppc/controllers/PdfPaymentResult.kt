/*
 * Wraps the outcome of a PDF payment. It holds either analytics events from the pay road map or
 * the result of a purchase made with coins.
 */
package ru.telvolin.books.reader.service.ppc.controllers

import ru.telvolin.books.pay.roadmap.PayRoadMapAnalyticsEvents
import ru.telvolin.purchase.coins.roadmap.PurchaseByCoinsRoadMapResult

sealed class PdfPaymentResult {

    data class PdfPayResult(val result: PayRoadMapAnalyticsEvents) : PdfPaymentResult()

    data class PdfPurchasedByCoinsResult(val result: PurchaseByCoinsRoadMapResult) : PdfPaymentResult()
}
