package ru.telvolin.books.payment.subscription.ppc.providers

import kotlinx.coroutines.flow.StateFlow

/**
 * Read-only view; new collectors receive the current ResumeProcess immediately.
 */
interface ResumeProcessObserveProvider {

    /**
     * Состояние загрузки при возобновлении подписки
     */
    val state: StateFlow<ResumeProcess>

}
