/*
 * Turns download events for the currently observed podcast episode into download UI states.
 * create() collects the episode state, and for each successful card it collects the download-event
 * flow for that card's file, mapping every event to Init, Progress or Loaded and emitting it
 * through the download event provider. Because the inner collect runs inside the outer collect
 * lambda, the next episode state is handled only after that card's download flow completes.
 */
package ru.telvolin.books.podcasts.episode.ppc.controllers

import androidx.compose.runtime.internal.StabilityInferred
import ru.telvolin.books.entity.pojo.download.FileProgressState
import ru.telvolin.books.entity.pojo.download.FilesProgressEvent
import ru.telvolin.books.podcasts.commonppc.MainPodcastsController
import ru.telvolin.books.podcasts.di.api.InputPodcastsApi
import ru.telvolin.books.podcasts.episode.entity.DownloadFileUiState
import ru.telvolin.books.podcasts.episode.ppc.providers.DownloadFileEventProvider
import ru.telvolin.books.podcasts.episode.ppc.providers.PodcastEpisodeObserveProvider

@StabilityInferred(parameters = 1)
internal class DownloadFileStateController(
    private val downloadFileEventProvider: DownloadFileEventProvider,
    private val podcastEpisodeObserveProvider: PodcastEpisodeObserveProvider,
    private val inputPodcastsApi: InputPodcastsApi,
) : MainPodcastsController {

    /**
     * Suspends for as long as the episode state flow keeps emitting; states without success data
     * are skipped and emit nothing.
     */
    override suspend fun create() {
        podcastEpisodeObserveProvider.state
            .collect { populateEventData ->
                populateEventData.dataIfSuccess?.let { card ->
                    inputPodcastsApi.observeFilesDownloading(card, card.fileInfo)
                        .collect { event ->
                            when (event) {
                                is FilesProgressEvent.CompletedEvent -> {
                                    // A whole-flow completion always shows the file as loaded,
                                    // whatever the per-file list last said.
                                    downloadFileEventProvider.emit(DownloadFileUiState.Loaded)
                                }
                                is FilesProgressEvent.ErrorEvent -> {
                                    // A flow-level error resets to Init, as do per-file Error and
                                    // Cancel below. In-progress percentages are scaled to 0..1, so
                                    // 45 becomes 0.45f, and Enqueued shows 0f. Both progress
                                    // states keep a click that stops this file's download.
                                    downloadFileEventProvider.emit(DownloadFileUiState.Init)
                                }
                                is FilesProgressEvent.StateChangedEvent -> {
                                    // Only the state of this episode's file is relevant
                                    when (val state = event.list.find { it.fileId == card.fileInfo.fileId }) {
                                        is FileProgressState.InProgress -> downloadFileEventProvider.emit(
                                            DownloadFileUiState.Progress(
                                                progress = state.progress.toFloat() / 100,
                                                onClick = { inputPodcastsApi.stopDownloading(card, state.fileId) }
                                            )
                                        )
                                        is FileProgressState.Enqueued -> downloadFileEventProvider.emit(
                                            DownloadFileUiState.Progress(
                                                progress = 0f,
                                                onClick = { inputPodcastsApi.stopDownloading(card, state.fileId) }
                                            )
                                        )
                                        is FileProgressState.Error -> downloadFileEventProvider.emit(DownloadFileUiState.Init)
                                        is FileProgressState.Done -> downloadFileEventProvider.emit(DownloadFileUiState.Loaded)
                                        is FileProgressState.Cancel -> downloadFileEventProvider.emit(DownloadFileUiState.Init)
                                        // The event lists no entry with this episode's fileId, so
                                        // the UI falls back to Init.
                                        null -> downloadFileEventProvider.emit(DownloadFileUiState.Init)
                                    }
                                }
                            }
                        }
                }
            }
    }
}
