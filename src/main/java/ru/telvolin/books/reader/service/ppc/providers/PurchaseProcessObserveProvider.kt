/*
 * Internal read side that holds the latest PdfPurchaseEvent in a non-null StateFlow.
 */
package ru.telvolin.books.reader.service.ppc.providers

import kotlinx.coroutines.flow.StateFlow
import ru.telvolin.books.reader.service.ppc.controllers.PdfPurchaseEvent

internal interface PurchaseProcessObserveProvider {

    val purchaseFlow: StateFlow<PdfPurchaseEvent>
}
