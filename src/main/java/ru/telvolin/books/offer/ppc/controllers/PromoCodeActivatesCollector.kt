/*
 * Lets through only book-discount promo-code results from an untyped stream; every other value is
 * dropped.
 */
package ru.telvolin.books.offer.ppc.controllers

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.promocode.roadmap.PromoCodeRoadmapResult

internal class PromoCodeActivatesCollector(
    private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Null fails this check, so it is dropped as well.
        if (value is PromoCodeRoadmapResult.BookDiscountPromoCode) {
            collector.emit(value)
        }
    }
}
