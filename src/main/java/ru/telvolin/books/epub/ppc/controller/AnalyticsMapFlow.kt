package ru.telvolin.books.epub.ppc.controller

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps settings changes into analytics-ready map payloads.
 */
internal class AnalyticsMapFlow(
    private val upstream: Flow<Pair<Any?, Any?>>,
    private val controller: BaseBottomSheetController,
) : Flow<Map<String, String>> {

    /**
     * Collects original changes and emits analytics map payloads.
     *
     * @param collector Analytics map collector.
     */
    override suspend fun collect(collector: FlowCollector<Map<String, String>>) {
        // Each collect call starts a new upstream collection wrapping the given collector; nothing
        // runs until collected.
        upstream.collect(
            AnalyticsMapCollector(
                collector = collector,
                controller = controller,
            ),
        )
    }
}
