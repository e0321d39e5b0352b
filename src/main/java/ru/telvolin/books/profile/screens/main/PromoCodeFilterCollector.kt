/*
 * Passes only BookDiscountPromoCode results from an untyped stream to the wrapped collector.
 * Values stay typed as Any, so receivers must cast.
 */
package ru.telvolin.books.profile.screens.main

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.promocode.roadmap.PromoCodeRoadmapResult

internal class PromoCodeFilterCollector(
    private val collector: FlowCollector<Any>,
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is PromoCodeRoadmapResult.BookDiscountPromoCode) {
            collector.emit(value)
        }
    }
}
