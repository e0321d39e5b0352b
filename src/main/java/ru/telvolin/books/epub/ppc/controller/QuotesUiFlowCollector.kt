/*
 * Wraps each quotes screen state in the quotes bottom sheet state and forwards it downstream, one
 * output per input.
 */
package ru.telvolin.books.epub.ppc.controller

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.epub.entity.EpubQuotesUiState
import ru.telvolin.books.epub.ppc.producer.EpubBottomSheetUiState

private class QuotesUiFlowCollector(
    private val collector: FlowCollector<EpubBottomSheetUiState>
) : FlowCollector<EpubQuotesUiState> {

    override suspend fun emit(value: EpubQuotesUiState) {
        collector.emit(EpubBottomSheetUiState.AppBottomSheetUiState.QuotesBottomSheet(value))
    }

}
