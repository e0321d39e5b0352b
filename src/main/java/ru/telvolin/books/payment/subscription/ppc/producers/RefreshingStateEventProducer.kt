/*
 * Write-only side of a refreshing flag, which sets a Boolean through suspending emit.
 */
package ru.telvolin.books.payment.subscription.ppc.producers

internal interface RefreshingStateEventProducer {

    suspend fun emit(state: Boolean)
}
