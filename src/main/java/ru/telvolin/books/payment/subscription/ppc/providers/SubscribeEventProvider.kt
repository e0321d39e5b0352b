/*
 * Write side for SubscribeAction commands, implemented by SubscribeProvider.
 */
package ru.telvolin.books.payment.subscription.ppc.providers

interface SubscribeEventProvider {

    /**
     * Отправить событие [SubscribeAction]
     */
    suspend fun emit(action: SubscribeAction)

}
