/*
 * Adapts an untyped upstream flow into a flow of quotes sheet states by handing the downstream
 * collector to QuotesBottomSheetMapCollector.
 */
package ru.telvolin.books.epub.ppc.controller

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.epub.ppc.producer.EpubBottomSheetUiState

/**
 * Flow с маппингом на [EpubBottomSheetUiState.AppBottomSheetUiState.QuotesBottomSheet].
 */
@Suppress("UNCHECKED_CAST")
internal class QuotesBottomSheetMapFlow(
    private val upstream: Flow<Any?>
) : Flow<EpubBottomSheetUiState.AppBottomSheetUiState.QuotesBottomSheet> {
    override suspend fun collect(
        collector: FlowCollector<EpubBottomSheetUiState.AppBottomSheetUiState.QuotesBottomSheet>
    ) {
        // The flow is cold: nothing runs until collect is called, and each call collects upstream
        // anew.
        upstream.collect(QuotesBottomSheetMapCollector(collector))
    }
}
