/*
 * Read side of SubscribeAction commands. It is a plain Flow, so it holds no current value.
 */
package ru.telvolin.books.payment.subscription.ppc.providers

import kotlinx.coroutines.flow.Flow

interface SubscribeObserveProvider {

    /**
     * Наблюдение за [SubscribeAction]
     */
    val actionsFlow: Flow<SubscribeAction>

}
