/*
 * Write side for dialog results, paired with DialogInteractionObserveProvider.
 */
package ru.telvolin.books.payment.subscription.ppc.providers

internal interface DialogInteractionEventProvider {

    suspend fun emit(action: DialogInteractionAction)
}
