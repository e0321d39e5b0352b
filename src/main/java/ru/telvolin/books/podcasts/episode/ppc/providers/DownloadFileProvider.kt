/*
 * Keeps the download UI state in a single MutableStateFlow that both its write and read interfaces
 * share.
 */
package ru.telvolin.books.podcasts.episode.ppc.providers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.telvolin.books.podcasts.episode.entity.DownloadFileUiState

internal class DownloadFileProvider :
    DownloadFileObserveProvider,
    DownloadFileEventProvider {

    /**
     * Starts at Init until the first emit.
     */
    private val privateState = MutableStateFlow<DownloadFileUiState>(DownloadFileUiState.Init)
    override val state: StateFlow<DownloadFileUiState> = privateState.asStateFlow()
    override suspend fun emit(state: DownloadFileUiState) {
        // MutableStateFlow.emit never suspends; it sets the value, so an equal state is not
        // delivered again.
        privateState.emit(state)
    }
}
