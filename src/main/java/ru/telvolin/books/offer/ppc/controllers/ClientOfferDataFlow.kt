/*
 * Wraps a source flow so that collecting it yields only ClientOfferState.Data values. It does this
 * by routing every collection through a ClientOfferDataCollector.
 */
package ru.telvolin.books.offer.ppc.controllers

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ClientOfferDataFlow(
    private val source: Flow<Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(ClientOfferDataCollector(collector))
    }
}
