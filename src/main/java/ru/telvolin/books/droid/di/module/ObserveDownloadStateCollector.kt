/*
 * Maps each download progress event to a PodcastDownloadState for the one file the link names,
 * then forwards it to the wrapped collector. A completed event always maps to Added and an error
 * event to None. A state-changed event is searched for the link's file id.
 */
package ru.telvolin.books.droid.di.module

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.core.utils.bottomsheetapi.PodcastDownloadState
import ru.telvolin.books.entity.pojo.Link
import ru.telvolin.books.entity.pojo.download.FileProgressState
import ru.telvolin.books.entity.pojo.download.FilesProgressEvent

internal class ObserveDownloadStateCollector<T>(
    private val collector: FlowCollector<PodcastDownloadState>,
    private val link: Link
) : FlowCollector<FilesProgressEvent> {
    override suspend fun emit(value: FilesProgressEvent) {
        val state = when (value) {
            is FilesProgressEvent.CompletedEvent -> {
                PodcastDownloadState.Added
            }
            is FilesProgressEvent.StateChangedEvent -> {
                // Takes the first entry with the link's file id; if none matches, the state is
                // None.
                val itemProgressState = value.list.firstOrNull { it.fileId == link.fileId }
                val itemStateDownload = when (itemProgressState) {
                    null -> {
                        PodcastDownloadState.None
                    }
                    is FileProgressState.InProgress -> {
                        // Progress is divided by 100, so 45 becomes 0.45f.
                        PodcastDownloadState.InProgress(itemProgressState.progress / 100f)
                    }
                    is FileProgressState.Enqueued -> {
                        // A queued file shows as started at zero progress.
                        PodcastDownloadState.InProgress(0f)
                    }
                    is FileProgressState.Done -> {
                        PodcastDownloadState.Added
                    }
                    is FileProgressState.Cancel -> {
                        // Cancelled and failed files report None, the same as a file missing from
                        // the list.
                        PodcastDownloadState.None
                    }
                    is FileProgressState.Error -> {
                        PodcastDownloadState.None
                    }
                }
                itemStateDownload
            }
            is FilesProgressEvent.ErrorEvent -> {
                PodcastDownloadState.None
            }
        }
        collector.emit(state)
    }
}
