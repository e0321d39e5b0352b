/*
 * Read side of the podcasts bottom sheet state, as a StateFlow.
 */
package ru.telvolin.books.podcasts.parent.ppc.producers

import kotlinx.coroutines.flow.StateFlow

internal interface BottomSheetStateObserveProducer {
    val state: StateFlow<PodcastsBottomSheetState>
}
