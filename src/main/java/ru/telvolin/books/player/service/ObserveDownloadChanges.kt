/*
 * Streams the progress states of the given episodes' downloads into a producer channel until the
 * collector closes it. One snapshot is sent at once, a launched job keeps sending states through
 * sendContentStates, and a DownloadManager listener sends a fresh snapshot whenever one of these
 * episodes' downloads changes. The listener also saves episodes whose download is Done to offline
 * storage. awaitClose keeps the producer suspended, then cancels the job and unregisters the
 * listener.
 */
package ru.telvolin.books.player.service

import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import ru.telvolin.books.core.utils.contains
import ru.telvolin.books.entity.pojo.common.EpisodeContent
import ru.telvolin.books.entity.pojo.download.FileProgressState
import ru.telvolin.books.player.utils.toPlayerDownload

internal suspend fun ProducerScope<List<FileProgressState>>.observeDownloadChanges(
    episodes: List<EpisodeContent>,
    impl: PlayerDownloadManagerImpl,
) {
    // Episodes without a known download are dropped, so the list can be shorter than episodes.
    fun getFiles() = episodes.mapNotNull { impl.getDownloadByLink(it.fileInfo) }

    trySend(getFiles())

    // Периодически отправляем текущее состояние загрузок
    val watchProgressJob = launch {
        impl.sendContentStates(this@observeDownloadChanges, 0L, 1000L, episodes)
    }

    // Подписываемся на события ExoPlayer (Download Listener)
    val listener = object : DownloadManager.Listener {
        override fun onDownloadChanged(downloadManager: DownloadManager, download: Download, finalException: Exception?) {
            val playerDownload = download.request.data.toPlayerDownload()
            // Changes to downloads outside these episodes are ignored.
            if (!episodes.contains { it.id == playerDownload?.content?.id }) return
            val files = getFiles()
            // Launched in the producer scope, so the listener callback does not wait for the
            // offline saving.
            launch {
                files.forEach { download ->
                    if (download is FileProgressState.Done) {
                        val episode = episodes.firstOrNull { it.id == download.contentId } ?: return@forEach
                        impl.inputApi.get().saveContentToOffline(episode)
                    }
                }
            }
            trySend(files)
        }
    }

    impl.downloadManager.addListener(listener)

    // Важно: очистка при закрытии канала
    awaitClose {
        watchProgressJob.cancel()
        impl.downloadManager.removeListener(listener)
    }
}
