/*
 * Keeps the latest load stage in a StateFlow and exposes it as a flow of non-null stages.
 */
package ru.telvolin.books.epub.ppc.provider

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

class LoaderStateProvider :
    LoaderStateEventProvider,
    LoaderStateObserveProvider {
        private val privateState = MutableStateFlow<LoaderState?>(null)
        /**
         * The flow starts at null; filterNotNull hides that value, so collectors wait for the
         * first real stage and then get the latest one.
         */
        override val loaderState: Flow<LoaderState> = privateState.filterNotNull()

        override suspend fun emit(mediaLoadedStage: LoaderState) {
            privateState.emit(mediaLoadedStage)
        }
    }
