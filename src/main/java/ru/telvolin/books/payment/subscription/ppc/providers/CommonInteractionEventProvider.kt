/*
 * Write side for screen interactions, paired with the observing interface.
 */
package ru.telvolin.books.payment.subscription.ppc.providers

internal interface CommonInteractionEventProvider {

    suspend fun emit(interaction: CommonInteraction)
}
