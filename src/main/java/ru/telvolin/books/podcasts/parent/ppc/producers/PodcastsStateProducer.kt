/*
 * Holds the podcasts card UI state, starting at PlaceHolder, behind a read-only view for
 * collectors.
 */
package ru.telvolin.books.podcasts.parent.ppc.producers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.telvolin.books.podcasts.parent.ui.entity.PodcastsCardUiState

internal class PodcastsStateProducer : PodcastsStateObserveProducer, PodcastsStateEventProducer {
    override val state: StateFlow<PodcastsCardUiState>

    private val privateState: MutableStateFlow<PodcastsCardUiState> = MutableStateFlow(PodcastsCardUiState.PlaceHolder)

    init {
        state = privateState.asStateFlow()
    }

    /**
     * An equal state is not re-delivered, and slow collectors see only the latest one.
     */
    override fun emit(state: PodcastsCardUiState) {
        privateState.value = state
    }
}
