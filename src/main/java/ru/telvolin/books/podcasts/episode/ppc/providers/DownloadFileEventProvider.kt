/*
 * Write side of the download state; emitting is declared suspending.
 */
package ru.telvolin.books.podcasts.episode.ppc.providers

import ru.telvolin.books.podcasts.episode.entity.DownloadFileUiState

internal interface DownloadFileEventProvider {
    suspend fun emit(state: DownloadFileUiState)
}
