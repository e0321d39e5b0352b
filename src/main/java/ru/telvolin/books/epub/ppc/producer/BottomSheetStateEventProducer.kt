/*
 * Write-side contract for setting the EPUB bottom sheet UI state.
 */
package ru.telvolin.books.epub.ppc.producer

interface BottomSheetStateEventProducer {
    fun setBottomSheetState(bottomSheetState: EpubBottomSheetUiState)
}
