/*
 * Write contract for pushing a PurchaseResult event, which PurchaseResultProvider implements.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

import ru.telvolin.books.multicard.ui.multicard.ppc.controllers.PurchaseResult

interface PurchaseResultEventProvider {
    suspend fun emit(event: PurchaseResult)
}
