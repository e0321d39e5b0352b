/*
 * Write side of the autopayment change progress state.
 */
package ru.telvolin.books.payment.subscription.ppc.providers

internal interface ChangeBillingProcessEventProvider {

    suspend fun emit(process: ChangeBillingProcess)
}
