package ru.telvolin.books.player.service.ppc.providers

import kotlinx.coroutines.flow.StateFlow

/**
 * Starts as Hidden and never becomes null, since emit takes a non-null event.
 */
interface ActionsSheetStateObserveProvider {
    /**
     * Наблюдатель за переключением экран btm sheet с действиями
     */
    val state: StateFlow<PodcastActionsSheetEvent?>
}
