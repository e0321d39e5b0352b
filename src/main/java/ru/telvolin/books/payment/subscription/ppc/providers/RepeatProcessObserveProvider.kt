package ru.telvolin.books.payment.subscription.ppc.providers

import kotlinx.coroutines.flow.StateFlow

/**
 * Read-only view; new collectors receive the current RepeatProcess immediately.
 */
interface RepeatProcessObserveProvider {

    /**
     * Состояние загрузки при повторной оплате
     */
    val state: StateFlow<RepeatProcess>

}
