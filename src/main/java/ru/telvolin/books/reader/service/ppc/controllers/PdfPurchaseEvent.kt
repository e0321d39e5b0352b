/*
 * Singleton events a PDF purchase can report: init, start, cancel, loading, payment wait, success
 * and error. The base is Serializable, so any event can be serialized.
 */
package ru.telvolin.books.reader.service.ppc.controllers

import java.io.Serializable

sealed class PdfPurchaseEvent : Serializable {

    object Init : PdfPurchaseEvent()

    object StartPurchaseFlow : PdfPurchaseEvent()

    object CancelPurchaseProcess : PdfPurchaseEvent()

    object Loading : PdfPurchaseEvent()

    object PaymentAwait : PdfPurchaseEvent()

    object Success : PdfPurchaseEvent()

    object Error : PdfPurchaseEvent()
}
