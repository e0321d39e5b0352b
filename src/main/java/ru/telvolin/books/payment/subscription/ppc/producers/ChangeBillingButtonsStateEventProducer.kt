/*
 * Write-only side of the change-billing buttons state, which takes a ButtonUiState through
 * suspending emit.
 */
package ru.telvolin.books.payment.subscription.ppc.producers

import ru.telvolin.books.payment.subscription.ppc.controllers.ButtonUiState

internal interface ChangeBillingButtonsStateEventProducer {

    suspend fun emit(state: ButtonUiState)
}
