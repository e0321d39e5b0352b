/*
 * Filters an upstream promo-code flow lazily: each collect call collects the upstream through a
 * fresh PromoCodeActionFilterCollector, so no state is shared between collectors.
 */
package ru.telvolin.books.offer.ppc.controllers

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.promocode.roadmap.PromoCodeRoadmapResult

internal class PromoCodeActionFilterFlow(
    private val flow: Flow<PromoCodeRoadmapResult>
) : Flow<PromoCodeRoadmapResult> {

    override suspend fun collect(collector: FlowCollector<PromoCodeRoadmapResult>) {
        flow.collect(
            collector = PromoCodeActionFilterCollector(collector)
        )
    }
}
