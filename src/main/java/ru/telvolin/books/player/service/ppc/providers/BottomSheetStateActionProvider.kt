/*
 * Contract for pushing a PlayerBottomSheetState change.
 */
package ru.telvolin.books.player.service.ppc.providers

interface BottomSheetStateActionProvider {
    /**
     * Handle state
     */
    suspend fun emit(state: PlayerBottomSheetState)
}
