/*
 * Write side that sends PurchaseEvent requests to whoever observes them.
 */
package ru.telvolin.books.reader.service.ppc.providers

interface PurchaseEventProvider {

    suspend fun emit(event: PurchaseEvent)
}
