/*
 * Write side for PlayerBottomSheetState, identical in signature to the action contract.
 */
package ru.telvolin.books.player.service.ppc.providers

interface BottomSheetStateEventProvider {
    /**
     * Handle state
     */
    suspend fun emit(state: PlayerBottomSheetState)
}
