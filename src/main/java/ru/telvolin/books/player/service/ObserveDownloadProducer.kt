/*
 * Streams progress events for one content's files until the collector closes the channel. It sends
 * an initial snapshot, launches a one-second poller and registers a DownloadManager listener for
 * this content's changes. awaitClose then suspends, and on close StopObservingAction cancels the
 * poller and unregisters the listener.
 */
package ru.telvolin.books.player.service

import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch
import ru.telvolin.books.entity.pojo.Link
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.entity.pojo.download.FileProgressState
import ru.telvolin.books.entity.pojo.download.FilesProgressEvent
import ru.telvolin.books.player.utils.toPlayerDownload

/**
 * Отправляет прогресс скачивания файлов контента, пока канал не закрыт.
 */
suspend fun ProducerScope<FilesProgressEvent>.observeDownloadProducer(
    manager: PlayerDownloadManagerImpl,
    content: MediaContentWithAuthors,
    links: List<Link>
) {
    // Sends the current states at once, so the collector does not wait for the first change or
    // poll.
    trySend(FilesProgressEvent.StateChangedEvent(
        links.mapNotNull(manager::getDownloadByLink)
    ))
    // Runs in this producer scope, so it is cancelled with it; it starts with no delay and repeats
    // every 1000 ms.
    val trackJob = launch {
        manager.sendContentStates(this@observeDownloadProducer, 0, 1000, links)
    }
    val waitingChanged = object : DownloadManager.Listener {
        override fun onDownloadChanged(
            downloadManager: DownloadManager,
            download: Download,
            finalException: Exception?
        ) {
            // Downloads of other content share the manager, so anything whose decoded content
            // differs is ignored.
            if (content != download.request.data.toPlayerDownload()?.content) return
            when(download.state) {
                Download.STATE_COMPLETED -> {
                    // Checks every link's file in the download index, so files finished before
                    // observation started are included.
                    if (links.all { manager.getDownloadByLink(it) is FileProgressState.Done }) { // all files were downloaded
                        trySend(FilesProgressEvent.CompletedEvent)
                    }
                    // Saving runs on every completed part, not only when all files are done.
                    launch { manager.inputApi.get().saveContentToOffline(content) }
                }
                Download.STATE_FAILED -> { trySend(FilesProgressEvent.ErrorEvent) }
                else -> {}
            }
            // Sent after any Completed or Error event, and also for states that match no branch.
            trySend(FilesProgressEvent.StateChangedEvent(
                links.mapNotNull(manager::getDownloadByLink)
            ))
        }
    }
    // Registered before awaitClose, so changes are heard for the whole time the channel is open.
    manager.downloadManager.addListener(waitingChanged)
    awaitClose(StopObservingAction(trackJob, manager, waitingChanged))
}
