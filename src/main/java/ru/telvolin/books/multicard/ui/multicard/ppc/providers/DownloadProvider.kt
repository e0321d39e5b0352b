/*
 * Keeps the latest download-state map in a state flow that emit replaces wholesale and state
 * exposes read-only.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.telvolin.books.entity.pojo.download.DownloadState

class DownloadProvider : DownloadObserveProvider, DownloadEventProvider {
    /**
     * Starts empty. A map equal to the current one is dropped, so collectors see no update for it.
     */
    private val privateState = MutableStateFlow<Map<Int, DownloadState>>(emptyMap())

    override val state: StateFlow<Map<Int, DownloadState>> = privateState.asStateFlow()


    override suspend fun emit(data: Map<Int, DownloadState>) {
        privateState.emit(data)
    }
}
