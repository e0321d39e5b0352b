/*
 * Download status of an episode file: not started, in progress with a Float value and a click
 * callback, or finished loading.
 */
package ru.telvolin.books.podcasts.episode.entity

internal sealed class DownloadFileUiState {

    data object Init : DownloadFileUiState()

    data class Progress(
        val progress: Float,
        val onClick: () -> Unit
    ) : DownloadFileUiState()

    data object Loaded : DownloadFileUiState()
}
