/*
 * A media3 foreground DownloadService for player audio downloads. It takes its DownloadManager
 * from the injected PlayerDownloadManager. It builds the progress notification from the current
 * Download list: a "parallel/active" counter goes in the title, and a per-content message lists
 * podcast titles or audiobook chapter numbers. The notification's delete intent sends the
 * STOP_ALL_DOWNLOADS action back to this service. onStartCommand handles that action by removing
 * every current download before letting DownloadService process the intent as usual.
 */
package ru.telvolin.books.player.service

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import androidx.annotation.OptIn
import androidx.core.content.ContextCompat
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.DownloadService
import androidx.media3.exoplayer.scheduler.PlatformScheduler
import androidx.media3.exoplayer.scheduler.Scheduler
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.logger.NonFatalException
import ru.telvolin.books.logger.log
import ru.telvolin.books.player.PlayerDownload
import ru.telvolin.books.player.R
import ru.telvolin.books.player.di.dependencies
import ru.telvolin.books.player.service.notification.DownloadNotificationHelper
import ru.telvolin.books.player.utils.toPlayerDownload
import ru.telvolin.books.icon_push.R as IconPushR
import ru.telvolin.design.colors.R as DesignColorsR

@OptIn(UnstableApi::class)
internal class AudioDownloadService : DownloadService(
    FOREGROUND_NOTIFICATION_ID,
    DownloadService.DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL,
    CHANNEL_ID,
    R.string.player_download_notification_channel_name,
    0
) {

    /**
     * Lazy, so the dependency graph and applicationContext are touched only after the service
     * exists.
     */
    private val playerDataManager: PlayerDownloadManager by lazy {
        dependencies.playerDownloadManager
    }

    private val downloadNotificationHelper: DownloadNotificationHelper by lazy {
        DownloadNotificationHelper(applicationContext, CHANNEL_ID)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Each current download is removed by its request id, and the notification is then
        // refreshed. The intent still goes to super afterwards.
        if (intent?.action == STOP_ALL_DOWNLOADS) {
            val downloadManager = playerDataManager.downloadManager
            downloadManager.currentDownloads.forEach { download ->
                downloadManager.removeDownload(download.request.id)
            }
            invalidateForegroundNotification()
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun getDownloadManager(): DownloadManager = playerDataManager.downloadManager

    override fun getScheduler(): Scheduler {
        return PlatformScheduler(this, PLATFORM_SCHEDULER_JOB_ID)
    }

    override fun getForegroundNotification(
        downloads: MutableList<Download>,
        notMetRequirements: Int
    ): Notification {
        // The title combines the localized "downloading" text with the counter from getPostfix.
        // The message is null when nothing is actively downloading.
        return downloadNotificationHelper.buildProgressNotification(
            smallIcon = IconPushR.drawable.icon_push_notification,
            contentIntent = null,
            message = prepareMessage(downloads),
            color = ContextCompat.getColor(applicationContext, DesignColorsR.color.brand),
            downloads = downloads,
            titleDownloadingString = "${getString(R.string.player_download_downloading)} ${getPostfix(downloads)}",
            titleCancelString = getString(R.string.player_download_removing),
            deleteIntent = getCancelPendingIntent()
        )
    }

    private fun getPostfix(downloads: MutableList<Download>): String {
        // Finished and failed downloads are terminal and are left out. Example: 5 active with
        // maxParallelDownloads 3 gives "3/5 " (with a trailing space).
        val activeDownloads = downloads.filter { !it.isTerminalState }
        return "${minOf(activeDownloads.size, downloadManager.maxParallelDownloads)}/${activeDownloads.size} "
    }

    private fun getCancelPendingIntent(): PendingIntent {
        return PendingIntent.getService(
            this,
            0,
            Intent(this, AudioDownloadService::class.java).apply {
                action = STOP_ALL_DOWNLOADS
                // "foreground" is the extra key that DownloadService reads to treat this start as
                // a foreground start.
                putExtra("foreground", true)
            },
            PendingIntent.FLAG_MUTABLE
        )
    }

    private fun prepareMessage(downloads: MutableList<Download>): String? {
        val targetDownloads = downloads
            .filter { !it.isTerminalState && it.state == Download.STATE_DOWNLOADING }

        return targetDownloads
            .mapNotNull { it.request.data.toPlayerDownload() }
            .mapToNotificationMessages()
            .takeIf { it.isNotEmpty() }
            ?.joinToString("\n") {
                when (it) {
                    is NotificationMessage.Audio -> it.toString(applicationContext)
                    is NotificationMessage.Podcast -> it.toString()
                }
            }
    }

    private fun List<PlayerDownload>.mapToNotificationMessages(): List<NotificationMessage> {
        // Downloads are grouped by their content object, so each book or episode yields a single
        // message.
        val map = this.groupBy(keySelector = { it.content })
        return map.map { (content, downloads) ->
            when (content.contentType) {
                is ContentType.PODCAST_EPISODE -> {
                    NotificationMessage.Podcast(contentTitle = content.title)
                }

                is ContentType.AUDIO -> {
                    // Chapter ids are deduplicated and sorted. Example: sequenceIds 3, 1, 3 become
                    // {1, 3}.
                    val parts = downloads
                        .map { it.link.sequenceId }
                        .toSortedSet()

                    NotificationMessage.Audio(
                        content = content,
                        parts = parts,
                    )
                }

                else -> {
                    NonFatalException("Error to get NotificationMessage for mp3").log()
                    // This is a non-local return from mapToNotificationMessages itself, because
                    // map is inline. A single unsupported content type therefore empties the whole
                    // list, and prepareMessage then returns null.
                    return emptyList()
                }
            }
        }
    }

    companion object {
        private const val FOREGROUND_NOTIFICATION_ID = 1
        private const val CHANNEL_ID = "PlayerService"
        /**
         * This is the JobScheduler job id that PlatformScheduler uses to restart downloads when
         * their requirements are met.
         */
        private const val PLATFORM_SCHEDULER_JOB_ID = 1
        private const val STOP_ALL_DOWNLOADS = "STOP_ALL_DOWNLOADS"
    }
}
