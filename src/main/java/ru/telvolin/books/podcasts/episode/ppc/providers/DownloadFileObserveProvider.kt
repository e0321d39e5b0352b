/*
 * Read side of the download state, as a StateFlow that always has a current value.
 */
package ru.telvolin.books.podcasts.episode.ppc.providers

import kotlinx.coroutines.flow.StateFlow
import ru.telvolin.books.podcasts.episode.entity.DownloadFileUiState

internal interface DownloadFileObserveProvider {
    val state: StateFlow<DownloadFileUiState>
}
