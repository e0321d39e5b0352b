/*
 * Rebuilds the download request with the same id, uri, mime type, stream keys, key set id and
 * custom cache key but converted data, and hands it back to the download manager.
 */
package ru.telvolin.books.player.service

import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadRequest
import ru.telvolin.books.player.utils.migrateDownloadData

/**
 * Re-adds [download] with its data migrated to the new format, or removes the download
 * if the data cannot be migrated.
 */
internal class MigrateOldDownloadBlock(private val download: Download, private val manager: PlayerDownloadManagerImpl) {
    operator fun invoke() {
        download.request.data.migrateDownloadData()?.let { newData ->
            val updatedRequest = DownloadRequest
                .Builder(download.request.id, download.request.uri)
                .setMimeType(download.request.mimeType)
                .setStreamKeys(download.request.streamKeys)
                .setKeySetId(download.request.keySetId)
                .setCustomCacheKey(download.request.customCacheKey)
                .setData(newData)
                .build()
            // The second argument is the stop reason; in Media3 a nonzero stop reason keeps the
            // re-added download from starting.
            manager.downloadManager.addDownload(updatedRequest, 2)
        } ?: manager.downloadManager.removeDownload(download.request.id)
    }
}
