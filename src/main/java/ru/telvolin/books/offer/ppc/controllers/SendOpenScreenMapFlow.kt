/*
 * Flow that, on collect, feeds the source through SendOpenScreenMapCollector, so each upstream
 * value becomes one OfferNameInfo list downstream.
 */
package ru.telvolin.books.offer.ppc.controllers

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.offer.OfferNameInfo

internal class SendOpenScreenMapFlow(
    private val flow: Flow<Any>,
) : Flow<List<OfferNameInfo>> {

    override suspend fun collect(collector: FlowCollector<List<OfferNameInfo>>) {
        flow.collect(SendOpenScreenMapCollector(collector))
    }
}
