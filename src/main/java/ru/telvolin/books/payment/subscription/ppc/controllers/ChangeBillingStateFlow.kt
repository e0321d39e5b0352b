package ru.telvolin.books.payment.subscription.ppc.controllers

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Producer: поток ButtonUiState для блока смены списания. Состояние из upstream,
 * next — ChangeBillingStateCollector.
 */
internal class ChangeBillingStateFlow(
    private val upstream: Flow<ChangeBillingStateObject>,
    private val controller: SubscriptionsController,
) : Flow<ButtonUiState> {

    /**
     * Each collect starts a fresh upstream collection and maps every state before the caller's
     * collector sees it.
     */
    override suspend fun collect(collector: FlowCollector<ButtonUiState>) {
        upstream.collect(ChangeBillingStateCollector(collector, controller))
    }
}
