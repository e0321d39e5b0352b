package ru.telvolin.books.epub.ppc.controller

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects settings pairs and maps them to analytics payload.
 */
internal class AnalyticsMapCollector(
    private val collector: FlowCollector<Map<String, String>>,
    private val controller: BaseBottomSheetController,
) : FlowCollector<Pair<Any?, Any?>> {

    /**
     * Maps one changed pair to setting map.
     *
     * @param value Changed pair from original settings flow.
     */
    override suspend fun emit(value: Pair<Any?, Any?>) {
        // Each pair is converted and forwarded at once; a conversion failure propagates to the
        // upstream collection.
        collector.emit(controller.toAnalyticsMap(value))
    }
}
