/*
 * Holds the actions sheet state in one MutableStateFlow that starts at Hidden. All three
 * interfaces share that flow, so a single emit override serves both writer contracts.
 */
package ru.telvolin.books.player.service.ppc.providers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ActionsSheetStateProvider :
    ActionsSheetStateEventProvider,
    ActionsSheetStateObserveProvider,
    ActionsSheetStateActionProvider {

    private val privateState = MutableStateFlow<PodcastActionsSheetEvent?>(PodcastActionsSheetEvent.Hidden)

    override val state: StateFlow<PodcastActionsSheetEvent?> =
        privateState.asStateFlow()

    /**
     * StateFlow emit never suspends, and an event equal to the current one is not re-delivered.
     */
    override suspend fun emit(data: PodcastActionsSheetEvent) {
        return privateState.emit(data)
    }

}
