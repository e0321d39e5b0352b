/*
 * Keeps the subscription-resume loading stage in one MutableStateFlow. emit replaces the stage and
 * state exposes it to collectors as read-only.
 */
package ru.telvolin.books.payment.subscription.ppc.providers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ResumeProcessProvider : ResumeProcessEventProvider, ResumeProcessObserveProvider {

    /**
     * Begins at Init until the first emit. Emitting the current stage again does not notify
     * collectors.
     */
    private val privateState = MutableStateFlow(ResumeProcess.Init)

    override suspend fun emit(state: ResumeProcess) {
        privateState.emit(state)
    }

    override val state: StateFlow<ResumeProcess>
        get() = privateState.asStateFlow()

}
