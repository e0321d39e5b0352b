/*
 * Read side of the podcasts card UI state, exposed as a StateFlow.
 */
package ru.telvolin.books.podcasts.parent.ppc.producers

import kotlinx.coroutines.flow.StateFlow
import ru.telvolin.books.podcasts.parent.ui.entity.PodcastsCardUiState

internal interface PodcastsStateObserveProducer {
    val state: StateFlow<PodcastsCardUiState>
}
