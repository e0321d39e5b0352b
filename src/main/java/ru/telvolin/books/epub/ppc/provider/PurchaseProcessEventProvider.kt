/*
 * Write contract for sending an EpubPurchaseEvent from a suspending caller.
 */
package ru.telvolin.books.epub.ppc.provider

import ru.telvolin.books.epub.ppc.controller.EpubPurchaseEvent

interface PurchaseProcessEventProvider {
    suspend fun emit(process: EpubPurchaseEvent)
}
