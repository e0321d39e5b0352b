/*
 * Moves cached data from non-numeric cache keys to the numeric fileId keys carried in each
 * download's data, then rebuilds the downloads under those keys. invoke runs four stages in order.
 * First, numeric-key spans with no file on disk are deleted through the manager. Next, each
 * non-numeric-key span is copied into a locked range under its download's fileId key, and the old
 * span is removed. Then download index entries with non-numeric ids are dropped, and downloads
 * whose fileId key is now cached are rebuilt and migrated concurrently.
 */
package ru.telvolin.books.player.service

import androidx.media3.datasource.cache.CacheSpan
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadProgress
import androidx.media3.exoplayer.offline.DownloadRequest
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import ru.telvolin.books.core.utils.FileUtils
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.logger.Logger
import ru.telvolin.books.player.utils.toByteArray
import ru.telvolin.books.player.utils.toPlayerDownload

internal class MigrateDataToNewKeysBlock(
    private val manager: PlayerDownloadManagerImpl,
    private val allDownload: List<Download>,
    private val onNeedRemoveContentFromOffline: suspend (media: MediaContent) -> Unit,
) {
    /**
     * Returns one Unit per rebuilt download once every async migration in scope has finished.
     * Downloads whose data cannot be parsed, or whose fileId key is absent from the cache, add
     * nothing, so the list can be empty.
     */
    suspend operator fun invoke(scope: CoroutineScope): List<Unit> {
        val cache = manager.dataSourceProvider.downloadCache

        // Спаны с числовыми ключами, у которых нет файла на диске, удаляем
        cache.spansOf(isNumberKeys = true).forEach {
            val existFile = it.file
            // A span counts as missing when it has no file or its file is gone. deleteKey runs
            // once per such span, so a key with several missing spans is passed more than once.
            if (existFile == null || !existFile.exists()) {
                manager.deleteKey(
                    downloads = allDownload,
                    keyToDelete = it.key,
                    onNeedRemoveContentFromOffline = onNeedRemoveContentFromOffline,
                )
            }
        }

        // Переносим спаны с нечисловыми ключами на ключ fileId соответствующей загрузки
        cache.spansOf(isNumberKeys = false).forEach { spanFrom ->
            val downloadKey = allDownload
                .find { it.request.id == spanFrom.key }
                ?.request
                ?.data
                ?.toPlayerDownload()
                ?.link
                ?.fileId
                ?.toString()

            try {
                val fileFrom = spanFrom.file

                // Example: a span under key "abc" and a download with request id "abc" whose data
                // has fileId 42 give downloadKey "42". With no matching download, the copy is
                // skipped and only the log line runs.
                if (downloadKey != null && fileFrom?.exists() == true) {
                    // Locks the same byte range under the new key; the lock is released in commit,
                    // or below if the copy cannot be completed.
                    val spanTo = cache.startReadWrite(
                        downloadKey,
                        spanFrom.position,
                        spanFrom.length,
                    )

                    try {
                        val fileTo = cache.startFile(
                            downloadKey, spanTo.position, spanTo.length
                        )
                        try {
                            FileUtils.copy(fileFrom, fileTo)
                        } catch (e: IOException) {
                            e.printStackTrace()
                            // Rethrown so the handler below releases the new range and the outer
                            // handler deletes both keys.
                            throw e
                        }

                        commit(fileTo, spanTo, spanFrom)
                    } catch (e: Exception) {
                        // Releases the lock taken by startReadWrite, so the new key's range is not
                        // left locked after a failed copy or commit.
                        cache.releaseHoleSpan(spanTo)
                        throw e
                    }
                }
                Logger.debug("SEARCH_CACHE", "SUCCESSFULL MIGRATION FOR $downloadKey")
            } catch (e: Exception) {
                // В случае непредвиденной ошибки удаляем файлы из кэша и из списка.
                e.printStackTrace()
                // A failure here only affects this span, and the loop goes on. The old key and its
                // downloads are deleted via the manager, and then, if a new key was resolved, any
                // data already written under it.
                manager.deleteKey(
                    downloads = allDownload,
                    keyToDelete = spanFrom.key,
                    onNeedRemoveContentFromOffline = onNeedRemoveContentFromOffline,
                )
                if (downloadKey != null) {
                    cache.removeResource(downloadKey)
                }
            }
        }

        // В поле id должен храниться ключ, который хранится в data.link.fileId
        // Если его там нет - нужно это исправить.
        allDownload
            .filter { it.request.id.toIntOrNull() == null }
            .forEach { manager.dataSourceProvider.downloadIndex.removeDownload(it.request.id) }

        return allDownload
            // Мигрируем старые форматы в новые
            .mapNotNull { download ->
                val playerDownload = download.request.data.toPlayerDownload()
                // Only downloads whose fileId key exists in the cache, either numeric from the
                // start or filled by the copy above, are rebuilt with that key as their id.
                if (playerDownload != null &&
                    cache.keys.contains(playerDownload.link.fileId.toString())
                ) {

                    DownloadRequest
                        .Builder(
                            playerDownload.link.fileId.toString(),
                            download.request.uri
                        )
                        .setMimeType(download.request.mimeType)
                        .setStreamKeys(download.request.streamKeys)
                        .setKeySetId(download.request.keySetId)
                        .setCustomCacheKey(download.request.customCacheKey)
                        .setData(playerDownload.toByteArray())
                        .build()
                        .let { newDownloadRequest ->
                            val newDownloadProgress = DownloadProgress().apply {
                                bytesDownloaded = download.bytesDownloaded
                                percentDownloaded = download.percentDownloaded
                            }

                            Download(
                                newDownloadRequest,
                                download.state,
                                download.startTimeMs,
                                download.updateTimeMs,
                                download.contentLength,
                                download.stopReason,
                                download.failureReason,
                                newDownloadProgress
                            )
                        }
                } else {
                    null
                }
            }
            // По списку с новым id мигрируем данные на новые ключи
            .map { download ->
                scope.async { manager.migrateDownloadToNewKey(download) }
            }.awaitAll()
    }

    /**
     * Collects every span of every key whose numeric-ness matches isNumberKeys. With keys "17" and
     * "book", true yields only the spans of "17". A key like "99999999999" overflows Int and
     * counts as non-numeric.
     */
    private fun SimpleCache.spansOf(isNumberKeys: Boolean): List<CacheSpan> =
        keys.filter { (it.toIntOrNull() != null) == isNumberKeys }
            .map { getCachedSpans(it) }
            .flatten()
            .filterNotNull()

    /**
     * Commits the copied file under the new key before removing the source span, then releases the
     * new range's lock. Removing first would lose the data if the commit failed.
     */
    private fun commit(fileTo: File, spanTo: CacheSpan, spanFrom: CacheSpan) {
        val cache = manager.dataSourceProvider.downloadCache
        cache.commitFile(fileTo, spanTo.length)
        Logger.debug(
            "SEARCH_CACHE",
            "SPAN ID ${spanTo.key} SPAN POSITION ${spanTo.position} SPAN LENGTH ${spanTo.length} FILE PATH ${fileTo.path}"
        )
        cache.removeSpan(spanFrom)
        cache.releaseHoleSpan(spanTo)
    }
}
