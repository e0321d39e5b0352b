/*
 * Write-only side of the cancel-subscriptions button state, which takes a ButtonUiState through
 * suspending emit.
 */
package ru.telvolin.books.payment.subscription.ppc.producers

import ru.telvolin.books.payment.subscription.ppc.controllers.ButtonUiState

internal interface CancelSubscriptionsButtonStateEventProducer {

    suspend fun emit(state: ButtonUiState)
}
