/*
 * Holds the actions bottom sheet state in one MutableStateFlow that starts as Hidden, and
 * implements both the read and write interfaces so that writers and observers share that one
 * value.
 */
package ru.telvolin.books.player.service.ppc.producers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import ru.telvolin.books.bottomsheets.base.BottomSheetState
import ru.telvolin.books.bottomsheets.podcast.PodcastActionsBottomSheetData

class ActionsSheetStateProducer : ActionsSheetStateObserveProducer, ActionsSheetStateEventProducer {
    private val privateState =
        MutableStateFlow<BottomSheetState<PodcastActionsBottomSheetData>>(BottomSheetState.Hidden)
    /**
     * A read-only view of the same flow, so observers cannot set the value directly.
     */
    override val state: StateFlow<BottomSheetState<PodcastActionsBottomSheetData>> = privateState.asStateFlow()

    override suspend fun emit(data: BottomSheetState<PodcastActionsBottomSheetData>) {
        // Emitting on a MutableStateFlow never suspends, and a value equal to the current one is
        // conflated, so observers are not notified again.
        privateState.emit(data)
    }
}
