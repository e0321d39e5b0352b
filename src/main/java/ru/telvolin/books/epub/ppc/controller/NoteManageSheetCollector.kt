/*
 * Emits exactly one note-management sheet state, which the controller builds from the quote and
 * update flag carried in the sheet state.
 */
package ru.telvolin.books.epub.ppc.controller

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.epub.ppc.producer.EpubBottomSheetUiState
import ru.telvolin.books.epub.ppc.provider.EpubBottomSheetState

/**
 * Collector для NoteManageBottomSheet.
 */
internal class NoteManageSheetCollector(
    private val controller: AppBottomSheetController,
    private val sheets: EpubBottomSheetState.AppBottomSheets
) : suspend (FlowCollector<EpubBottomSheetUiState>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<EpubBottomSheetUiState>) {
        // sheets must be a NoteManageBottomSheet, or the casts throw ClassCastException.
        // Collection suspends until noteToUiFlow returns, and its result becomes the emitted
        // state.
        val state = controller.noteToUiFlow(
            quote = (sheets as EpubBottomSheetState.AppBottomSheets.NoteManageBottomSheet).quote,
            isUpdate = (sheets as EpubBottomSheetState.AppBottomSheets.NoteManageBottomSheet).isUpdate
        )
        collector.emit(
            EpubBottomSheetUiState.AppBottomSheetUiState.NoteManageBottomSheet(
                state = state
            )
        )
    }
}
