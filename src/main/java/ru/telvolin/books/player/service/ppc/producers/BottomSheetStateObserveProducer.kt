/*
 * Read side of the player bottom sheet UI state as a StateFlow.
 */
package ru.telvolin.books.player.service.ppc.producers

import kotlinx.coroutines.flow.StateFlow

interface BottomSheetStateObserveProducer {
    val state: StateFlow<PlayerBottomSheetUiState>
}
