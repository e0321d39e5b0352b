/*
 * Detaches the given listener from the manager's download manager, so it receives no further
 * download events.
 */
package ru.telvolin.books.player.service

import androidx.media3.exoplayer.offline.DownloadManager

internal class RemoveCompletedDownloadListenerAction(
    private val manager: PlayerDownloadManagerImpl,
    private val listener: DownloadManager.Listener,
) {
    operator fun invoke() {
        manager.downloadManager.removeListener(listener)
    }
}
