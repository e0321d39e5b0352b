package ru.telvolin.books.payment.subscription.ppc.controllers

import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector: эмитит ButtonUiState для смены способа списания в SubscriptionsController.
 */
internal class ChangeBillingButtonsCollector(
    private val controller: SubscriptionsController,
) : FlowCollector<ButtonUiState> {

    /**
     * Forwards each state unchanged, with no filtering or skipping of repeated values.
     */
    override suspend fun emit(value: ButtonUiState) {
        controller.changeBillingButtonsStateEventProducer.emit(value)
    }
}
