package ru.telvolin.books.epub.ppc.producer

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Keeps the loading state for the epub UI.
 */
class UiLoadingStateProducer : UiLoadingStateObserveProducer, UiLoadingStateEventProducer {

    /**
     * mutable flow of loading state.
     */
    private val loadingMutableFlow = MutableStateFlow<EpubLoadingState>(EpubLoadingState.Initial)

    /**
     * state of current loading progress.
     */
    override val loadingState: StateFlow<EpubLoadingState> = loadingMutableFlow.asStateFlow()

    /**
     * Never suspends: a StateFlow emit just replaces the value, and a state equal to the current
     * one reaches no collector.
     */
    override suspend fun emit(epubLoadingState: EpubLoadingState) {
        loadingMutableFlow.emit(epubLoadingState)
    }
}
