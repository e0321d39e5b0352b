/*
 * Stores the bottom sheet UI state in one state flow, starting at Hidden; setBottomSheetState
 * overwrites it and observers read the latest value through bottomSheetStateFlow.
 */
package ru.telvolin.books.epub.ppc.producer

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class BottomSheetStateProducer : BottomSheetStateObserveProducer, BottomSheetStateEventProducer {

    private val privateState: MutableStateFlow<EpubBottomSheetUiState> =
        MutableStateFlow(EpubBottomSheetUiState.Hidden)

    override val bottomSheetStateFlow: StateFlow<EpubBottomSheetUiState> =
        privateState.asStateFlow()

    /**
     * Not a suspend function, so it can be called outside a coroutine.
     */
    override fun setBottomSheetState(bottomSheetState: EpubBottomSheetUiState) {
        privateState.value = bottomSheetState
    }
}
