/*
 * Submits a podcast episode for download: it resolves the URL from the episode's own file id,
 * calls removeTrial when isFull is set, then sends the request to AudioDownloadService.
 */
package ru.telvolin.books.player.service

import android.net.Uri
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.offline.DownloadService
import ru.telvolin.books.player.PodcastPlayerDownload
import ru.telvolin.books.player.utils.toByteArray

internal suspend fun PlayerDownloadManagerImpl.addPodcastDownload(
    playerDownload: PodcastPlayerDownload,
    downloadId: String
) {
    val url = Uri.parse(inputApi.get().loadUrlByFileId(playerDownload.fileId))
    if (playerDownload.isFull) {
        removeTrial(playerDownload.content)
    }
    // Using downloadId as the cache key ties the cached bytes to this request, and the serialized
    // episode is attached as request data.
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
