/*
 * Takes loading states into a mutable flow and republishes them as a debounced state flow,
 * collected eagerly in the given scope.
 */
package ru.telvolin.books.epub.ppc.provider

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.stateIn
import ru.telvolin.books.epub.ppc.producer.EpubLoadingState
import ru.telvolin.books.epub.ui.screens.readers.EpubCoroutineScope

internal class EpubLoadingStateProvider(
    coroutineScope: EpubCoroutineScope
) : EpubLoadingStateEventProvider,
    EpubLoadingStateObserveProvider {

    private val loadingMutableFlow = MutableStateFlow<EpubLoadingState>(EpubLoadingState.Initial)
    /**
     * ShowEpub waits 1500 ms and is dropped if another state arrives first, while other states
     * pass at once; for example, ShowEpub followed by another state one second later yields only
     * that other state.
     */
    override val loadingState = loadingMutableFlow
        .debounce { state ->
            if (state is EpubLoadingState.ShowEpub) 1500L else 0L
        }
        .stateIn(coroutineScope, SharingStarted.Eagerly, EpubLoadingState.Initial)

    override suspend fun emit(epubLoadingState: EpubLoadingState) {
        loadingMutableFlow.emit(epubLoadingState)
    }
}
