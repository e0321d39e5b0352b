package ru.telvolin.books.payment.subscription.ppc.providers

/**
 * Write side for ResumeProcess; readers use ResumeProcessObserveProvider instead.
 */
interface ResumeProcessEventProvider {

    /**
     * Изменить состояние загрузки возобновления подписки
     */
    suspend fun emit(state: ResumeProcess)

}
