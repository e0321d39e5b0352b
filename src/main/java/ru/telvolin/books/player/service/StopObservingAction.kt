/*
 * Cleanup passed to awaitClose: when invoked, it cancels the polling job and removes the listener
 * from the download manager.
 */
package ru.telvolin.books.player.service

import androidx.media3.exoplayer.offline.DownloadManager
import kotlinx.coroutines.Job

class StopObservingAction(
    private val trackJob: Job,
    private val manager: PlayerDownloadManagerImpl,
    private val listener: DownloadManager.Listener
) : () -> Unit {
    override fun invoke() {
        trackJob.cancel()
        manager.downloadManager.removeListener(listener)
    }
}
