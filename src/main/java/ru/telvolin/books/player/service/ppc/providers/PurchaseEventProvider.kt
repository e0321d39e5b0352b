/*
 * Declares a non-suspending emit of a PurchaseEvent.
 */
package ru.telvolin.books.player.service.ppc.providers

interface PurchaseEventProvider {

    fun emit(event: PurchaseEvent)
}
