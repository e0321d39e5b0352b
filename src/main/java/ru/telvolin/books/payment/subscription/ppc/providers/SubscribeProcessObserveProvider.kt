/*
 * Read side of the subscribe loading stage, exposed as a StateFlow that always holds a value.
 */
package ru.telvolin.books.payment.subscription.ppc.providers

import kotlinx.coroutines.flow.StateFlow

interface SubscribeProcessObserveProvider {

    /**
     * Состояние загрузки
     */
    val state: StateFlow<SubscribeProcess>

}
