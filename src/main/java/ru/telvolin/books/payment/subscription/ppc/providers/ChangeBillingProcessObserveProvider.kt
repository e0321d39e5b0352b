/*
 * Read side of autopayment change progress; new collectors get the current step.
 */
package ru.telvolin.books.payment.subscription.ppc.providers

import kotlinx.coroutines.flow.StateFlow

internal interface ChangeBillingProcessObserveProvider {

    val state: StateFlow<ChangeBillingProcess>
}
