/*
 * Write contract for sending a PurchaseEvent from a suspending caller.
 */
package ru.telvolin.books.epub.ppc.provider

interface PurchaseEventProvider {
    suspend fun emit(event: PurchaseEvent)
}
