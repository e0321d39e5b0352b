/*
 * Write side for PodcastActionsSheetEvent, with the same signature as the action contract.
 */
package ru.telvolin.books.player.service.ppc.providers

interface ActionsSheetStateEventProvider {
    suspend fun emit(data: PodcastActionsSheetEvent)
}
