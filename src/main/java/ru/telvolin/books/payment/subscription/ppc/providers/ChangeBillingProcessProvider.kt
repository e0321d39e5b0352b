/*
 * Tracks the autopayment change step in one StateFlow: emit moves it among Init, Loading and
 * Complete, and state exposes it read-only.
 */
package ru.telvolin.books.payment.subscription.ppc.providers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Provider состояния процесса изменения автоплатежа
 */
internal class ChangeBillingProcessProvider : ChangeBillingProcessEventProvider,
    ChangeBillingProcessObserveProvider {

    /**
     * Starts at Init; emitting the current step again does not notify collectors.
     */
    private val privateState = MutableStateFlow(ChangeBillingProcess.Init)

    override suspend fun emit(process: ChangeBillingProcess) {
        privateState.emit(process)
    }

    override val state: StateFlow<ChangeBillingProcess>
        get() = privateState.asStateFlow()
}
