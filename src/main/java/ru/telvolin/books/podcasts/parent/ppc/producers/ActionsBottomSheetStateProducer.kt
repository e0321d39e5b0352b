/*
 * Keeps the podcast actions bottom sheet state in one MutableStateFlow and implements both the
 * observe and event interfaces. One instance can therefore serve readers and writers, and writes
 * through emit appear in state.
 */
package ru.telvolin.books.podcasts.parent.ppc.producers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import ru.telvolin.books.bottomsheets.base.BottomSheetState
import ru.telvolin.books.bottomsheets.podcast.PodcastActionsBottomSheetData

internal class ActionsBottomSheetStateProducer : ActionsBottomSheetStateObserveProducer,
    ActionsBottomSheetStateEventProducer {

    /**
     * Starts as Hidden, so observers see a hidden sheet until the first emit.
     */
    private val privateState = MutableStateFlow<BottomSheetState<PodcastActionsBottomSheetData>>(BottomSheetState.Hidden)

    /**
     * The read-only view stops observers from setting the value.
     */
    override val state: StateFlow<BottomSheetState<PodcastActionsBottomSheetData>> = privateState.asStateFlow()

    override suspend fun emit(data: BottomSheetState<PodcastActionsBottomSheetData>) {
        // A value equal to the current one is conflated and not re-delivered to collectors.
        privateState.emit(data)
    }
}
