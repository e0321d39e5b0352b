/*
 * Keeps the podcasts bottom sheet state in one MutableStateFlow. It serves as both the observe and
 * the event producer, so emitted values reach state collectors.
 */
package ru.telvolin.books.podcasts.parent.ppc.producers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class BottomSheetStateProducer : BottomSheetStateObserveProducer, BottomSheetStateEventProducer {

    /**
     * The initial value is Hidden.
     */
    private val privateState = MutableStateFlow<PodcastsBottomSheetState>(PodcastsBottomSheetState.Hidden)

    override val state: StateFlow<PodcastsBottomSheetState> = privateState.asStateFlow()

    override suspend fun emit(data: PodcastsBottomSheetState) {
        // An equal value is conflated, so collectors are not notified again.
        privateState.emit(data)
    }
}
