/*
 * Keeps a single shared player bottom sheet state that starts as Hidden: emit overwrites the
 * value, and collectors of state receive it.
 */
package ru.telvolin.books.player.service.ppc.producers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class BottomSheetStateProducerImpl : BottomSheetStateObserveProducer, BottomSheetStateEventProducer {
    private val privateState: MutableStateFlow<PlayerBottomSheetUiState> = MutableStateFlow(PlayerBottomSheetUiState.Hidden)
    override val state: StateFlow<PlayerBottomSheetUiState> = privateState.asStateFlow()

    override fun emit(state: PlayerBottomSheetUiState) {
        // Assigning a value equal to the current one does not notify collectors.
        privateState.value = state
    }
}
