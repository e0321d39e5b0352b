/*
 * Collects combined subscription states, maps each one to UI state through the controller, and
 * publishes it through the controller's event producer.
 */
package ru.telvolin.books.payment.subscription.ppc.controllers

import kotlinx.coroutines.flow.FlowCollector

/**
 * Сбор потока state и эмиссия UI state в EventProducer.
 */
internal class SubscriptionsUiStateCollector(
    private val controller: SubscriptionsController,
) : FlowCollector<CombinedSubscriptionsState> {
    override suspend fun emit(value: CombinedSubscriptionsState) {
        // The field names differ here: selectedSubscriptions is passed as the selected argument.
        val uiState = controller.mapToUi(
            listState = value.listState,
            processState = value.processState,
            selected = value.selectedSubscriptions,
        )
        controller.subscriptionsUiStateEventProducer.emit(uiState)
    }
}
