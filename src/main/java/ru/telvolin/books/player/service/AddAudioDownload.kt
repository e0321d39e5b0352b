/*
 * Submits a media3 download request for a book file: it looks up the URL by the link's file id,
 * calls removeTrial first when isFull is set, then sends the request to AudioDownloadService.
 */
package ru.telvolin.books.player.service

import android.net.Uri
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.offline.DownloadService
import ru.telvolin.books.player.PlayerDownload
import ru.telvolin.books.player.utils.toByteArray

internal suspend fun PlayerDownloadManagerImpl.addAudioDownload(playerDownload: PlayerDownload, downloadId: String) {
    val url = Uri.parse(inputApi.get().loadUrlByFileId(playerDownload.link.fileId))
    if (playerDownload.isFull) {
        removeTrial(playerDownload.content)
    }
    // downloadId doubles as the cache key, the serialized download rides along as request data,
    // and true starts the service in the foreground.
    DownloadService.sendAddDownload(
        context,
        AudioDownloadService::class.java,
        DownloadRequest.Builder(downloadId, url)
            .setCustomCacheKey(downloadId)
            .setData(playerDownload.toByteArray())
            .build(),
        true
    )
}
