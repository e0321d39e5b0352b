/*
 * Write side of the subscribe loading stage, implemented by SubscribeProcessProvider.
 */
package ru.telvolin.books.payment.subscription.ppc.providers

interface SubscribeProcessEventProvider {

    /**
     * Изменить состояние загрузки
     */
    suspend fun emit(state: SubscribeProcess)

}
