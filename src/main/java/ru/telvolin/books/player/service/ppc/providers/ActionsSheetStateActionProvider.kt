/*
 * Contract for pushing a PodcastActionsSheetEvent into the shared sheet state.
 */
package ru.telvolin.books.player.service.ppc.providers

interface ActionsSheetStateActionProvider {
    /**
     * Отправить событие [PodcastActionsSheetEvent]
     */
    suspend fun emit(data: PodcastActionsSheetEvent)
}
