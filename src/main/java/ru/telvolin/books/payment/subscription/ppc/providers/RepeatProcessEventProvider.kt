package ru.telvolin.books.payment.subscription.ppc.providers

/**
 * Write side for RepeatProcess; readers use RepeatProcessObserveProvider instead.
 */
interface RepeatProcessEventProvider {

    /**
     * Изменить состояние загрузки повторной оплаты
     */
    suspend fun emit(state: RepeatProcess)

}
