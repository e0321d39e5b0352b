/*
 * Forwards finished downloads into a flow. For each download change, the request data is turned
 * into a player download, and only when it holds content and the state is completed is that
 * content sent and reported to analytics.
 */
package ru.telvolin.books.player.service

import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import kotlinx.coroutines.channels.ProducerScope
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.player.utils.toPlayerDownload

/**
 * Слушатель, отправляющий в Flow контент, скачивание которого завершено.
 */
class CompletedDownloadListener(
    private val scope: ProducerScope<MediaContentWithAuthors>,
    private val manager: PlayerDownloadManagerImpl
) : DownloadManager.Listener {
    override fun onDownloadChanged(
        downloadManager: DownloadManager,
        download: Download,
        finalException: Exception?
    ) {
        download.request.data.toPlayerDownload()?.content?.let { content ->
            if (download.state == Download.STATE_COMPLETED) {
                // trySend does not suspend; if the channel is full or closed, the content is
                // dropped, while analytics is still notified.
                scope.trySend(content)
                manager.analyticsApi.onSuccessPartDownloaded(content)
            }
        }
    }
}
