/*
 * Write side of the subscription list state, kept apart from the read side.
 */
package ru.telvolin.books.payment.subscription.ppc.producers

internal interface SubscriptionsUiStateEventProducer {

    suspend fun emit(state: SubscriptionsUiState)
}
