/*
 * Write side that publishes PdfPurchaseEvent values to their observers.
 */
package ru.telvolin.books.reader.service.ppc.providers

import ru.telvolin.books.reader.service.ppc.controllers.PdfPurchaseEvent

interface PurchaseProcessEventProvider {

    suspend fun emit(process: PdfPurchaseEvent)
}
