/*
 * Declares the same emit as CommonInteractionEventProvider; CommonInteractionProvider implements
 * both.
 */
package ru.telvolin.books.payment.subscription.ppc.providers

/**
 * Provider действий экрана
 */
internal interface CommonInteractionActionProvider {

    suspend fun emit(interaction: CommonInteraction)
}
