/*
 * Builds one progress notification that sums up a list of media3 downloads. It reuses a single
 * NotificationCompat.Builder, so each call changes the state left by the one before.
 * buildProgressNotification reduces the downloads to a title, an average percentage and an
 * indeterminate flag, then hands them to buildNotification to apply to the builder. A cancel
 * action is made on the first call that has a delete intent and is kept after that; later calls
 * only swap its intent.
 */
package ru.telvolin.books.player.service.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.offline.Download
import ru.telvolin.books.player.R

/** Download manual control [Notification]. */
@UnstableApi
internal class DownloadNotificationHelper(context: Context, channelId: String) {

    /**
     * Keeps the application context instead of the one passed in, so a long-lived helper does not
     * hold on to a shorter-lived context.
     */
    private val context: Context = context.applicationContext

    /**
     * A shared builder: any field set in buildNotification stays in later builds unless it is set
     * again, so each call sets every field it relies on.
     */
    private val notificationBuilder: NotificationCompat.Builder = NotificationCompat.Builder(context, channelId)

    /**
     * Null until the first build with a non-null cancel intent. Once added to the builder it is
     * never removed; only its intent changes.
     */
    private var cancelAction: NotificationCompat.Action? = null

    /**
     * Makes an action with no icon (0) and a localized label. It only assigns the field; the
     * caller adds it to the builder.
     */
    private fun createCancelAction(cancelIntent: PendingIntent?) {
        cancelAction = NotificationCompat.Action(
            /* icon= */ 0,
            context.getString(R.string.player_download_cancel_action),
            cancelIntent
        )
    }

    /**
     * Builds a progress [Notification] for the given [Download]'s.
     *
     * @param smallIcon Small icon for notification.
     * @param contentIntent An optional [PendingIntent] to be launched on user clicks on the
     *     notification.
     * @param message An optional message to display on the notification as new line.
     * @param color Notification color.
     * @param downloads [Download]'s.
     * @param titleDownloadingString String to show as downloading notification title
     * @param titleCancelString String to show as removing notification title
     * @param deleteIntent PendingIntent for delete action
     * @return The built notification.
     */
    fun buildProgressNotification(
        @DrawableRes smallIcon: Int,
        contentIntent: PendingIntent?,
        message: String?,
        @ColorInt color: Int,
        downloads: List<Download>,
        titleDownloadingString: String?,
        titleCancelString: String?,
        deleteIntent: PendingIntent?,
    ): Notification {
        var totalPercentage = 0f
        var downloadTaskCount = 0
        var allDownloadPercentagesUnknown = true
        var haveDownloadedBytes = false
        var haveDownloadTasks = false
        var haveRemoveTasks = false
        // Removing tasks only set a flag. Restarting and downloading tasks count toward the
        // average. Any other state, such as queued or completed, is ignored.
        for (i in downloads.indices) {
            val download = downloads[i]
            if (download.state == Download.STATE_REMOVING) {
                haveRemoveTasks = true
            } else if (download.state == Download.STATE_RESTARTING || download.state == Download.STATE_DOWNLOADING) {
                val percentDownloaded = download.percentDownloaded
                // -1 means the percentage is unknown
                if (percentDownloaded != -1f) {
                    // A task with an unknown percentage adds nothing to the sum but still counts
                    // in downloadTaskCount, so it pulls the average down. For example, one task at
                    // 60 and one unknown give 60 / 2 = 30.
                    allDownloadPercentagesUnknown = false
                    totalPercentage += percentDownloaded
                }
                haveDownloadedBytes = haveDownloadedBytes or (download.bytesDownloaded > 0)
                haveDownloadTasks = true
                downloadTaskCount++
            }
        }
        // Removal outranks downloading: if any task is being removed, the removal title is shown
        // even while others download. With neither kind of task the title is null.
        val title = when {
            haveRemoveTasks -> titleCancelString ?: context.getString(R.string.player_download_removing)
            haveDownloadTasks -> titleDownloadingString ?: context.getString(R.string.player_download_downloading)
            else -> null
        }
        // Example: tasks at 40% and 70% give 110 / 2 = 55. toInt drops any fraction, and with no
        // download tasks the value is 0.
        val progress = if (haveDownloadTasks) (totalPercentage / downloadTaskCount).toInt() else 0
        // With download tasks, the bar is indeterminate only when no percentage is known but some
        // bytes have arrived. If all percentages are unknown and no bytes have come yet, the bar
        // stays determinate at 0. With no download tasks it is always indeterminate.
        val indeterminate = if (haveDownloadTasks) allDownloadPercentagesUnknown && haveDownloadedBytes else true
        // The maximum is 100, the notification is ongoing so the user cannot swipe it away, and no
        // timestamp is shown. The delete intent is replaced by null while any removal runs.
        return buildNotification(
            smallIcon,
            contentIntent,
            message,
            title,
            color,
            100,
            progress,
            indeterminate,
            true,
            false,
            if (haveRemoveTasks) null else deleteIntent,
        )
    }

    private fun buildNotification(
        @DrawableRes smallIcon: Int,
        contentIntent: PendingIntent?,
        message: String?,
        title: String?,
        @ColorInt color: Int,
        maxProgress: Int,
        currentProgress: Int,
        indeterminateProgress: Boolean,
        ongoing: Boolean,
        showWhen: Boolean,
        cancelIntent: PendingIntent?,
    ): Notification {
        notificationBuilder.setSmallIcon(smallIcon)
        notificationBuilder.setContentTitle(title)
        notificationBuilder.setContentIntent(contentIntent)
        // Passing null clears any big-text style left over from an earlier call on the shared
        // builder.
        notificationBuilder.setStyle(if (message == null) null else NotificationCompat.BigTextStyle().bigText(message))
        notificationBuilder.setColor(color)
        notificationBuilder.setProgress(maxProgress, currentProgress, indeterminateProgress)
        notificationBuilder.setOngoing(ongoing)
        notificationBuilder.setShowWhen(showWhen)
        // The only caller passes 100, so the progress category is always set here.
        if (maxProgress > 0) {
            notificationBuilder.setCategory(NotificationCompat.CATEGORY_PROGRESS)
        }
        // The action is added only once, on the first call with a non-null intent. requireNotNull
        // holds because createCancelAction has just assigned the field.
        if (cancelAction == null && cancelIntent != null) {
            createCancelAction(cancelIntent = cancelIntent)
            notificationBuilder.addAction(requireNotNull(cancelAction))
        }
        // The builder holds this same Action object, so reassigning its intent changes what the
        // next build() emits. A null intent leaves the button in place with no intent.
        cancelAction?.actionIntent = cancelIntent
        return notificationBuilder.build()
    }
}
