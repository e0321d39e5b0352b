/*
 * Write side of the player bottom sheet UI state, set without suspending.
 */
package ru.telvolin.books.player.service.ppc.producers

interface BottomSheetStateEventProducer {
    fun emit(state: PlayerBottomSheetUiState)
}
