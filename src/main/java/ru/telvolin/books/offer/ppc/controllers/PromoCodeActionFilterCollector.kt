/*
 * Wraps a downstream collector and passes on every promo-code roadmap result except book-discount
 * and Init results, which are dropped without emitting anything.
 */
package ru.telvolin.books.offer.ppc.controllers

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.promocode.roadmap.PromoCodeRoadmapResult

internal class PromoCodeActionFilterCollector(
    private val collector: FlowCollector<PromoCodeRoadmapResult>
) : FlowCollector<PromoCodeRoadmapResult> {

    override suspend fun emit(value: PromoCodeRoadmapResult) {
        // Book discount and initial results are not forwarded
        if (value is PromoCodeRoadmapResult.BookDiscountPromoCode || value is PromoCodeRoadmapResult.Init) return

        // Suspends until the wrapped collector has handled the value.
        collector.emit(value)
    }
}
