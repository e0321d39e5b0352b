/*
 * Write side of the subscription button state; emit does not suspend.
 */
package ru.telvolin.books.reader.service.ppc.producers

interface SubscriptionBtnEventProducer {

    fun emit(state: SubscriptionBtnUiState)
}
