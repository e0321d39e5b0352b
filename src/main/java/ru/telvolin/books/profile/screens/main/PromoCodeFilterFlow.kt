/*
 * Filters an untyped flow to BookDiscountPromoCode results by wrapping each downstream collector;
 * each collect restarts the upstream.
 */
package ru.telvolin.books.profile.screens.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PromoCodeFilterFlow(
    private val upstream: Flow<Any>,
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(PromoCodeFilterCollector(collector))
    }
}
