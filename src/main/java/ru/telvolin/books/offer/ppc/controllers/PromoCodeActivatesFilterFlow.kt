/*
 * Wraps an untyped flow so each collection runs through a new PromoCodeActivatesCollector,
 * yielding only book-discount promo-code results.
 */
package ru.telvolin.books.offer.ppc.controllers

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PromoCodeActivatesFilterFlow(
    private val flow: Flow<Any?>
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(collector = PromoCodeActivatesCollector(collector))
    }
}
