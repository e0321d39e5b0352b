/*
 * Produces content sheet states in two steps. It emits the controller's initial list immediately,
 * then suspends in collectActions and emits a second state carrying its result.
 */
package ru.telvolin.books.epub.ppc.controller

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.epub.ppc.producer.EpubBottomSheetUiState

/**
 * Collector для ContentBottomSheet - эмитит начальный список, затем список из собранных действий.
 */
internal class ContentBottomSheetCollector(
    private val controller: AppBottomSheetController
) : suspend (FlowCollector<EpubBottomSheetUiState>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<EpubBottomSheetUiState>) {
        // Эмитим начальное состояние.
        collector.emit(
            EpubBottomSheetUiState.AppBottomSheetUiState.ContentBottomSheet(
                content = controller.initialList
            )
        )

        // The initial list is already emitted while this suspends; if collectActions throws, only
        // that first state reaches the collector.
        val content = controller.collectActions()

        collector.emit(
            EpubBottomSheetUiState.AppBottomSheetUiState.ContentBottomSheet(
                content = content
            )
        )
    }
}
