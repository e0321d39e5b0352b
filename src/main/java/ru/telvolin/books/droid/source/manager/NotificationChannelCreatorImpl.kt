/*
 * Registers each configured ChannelInfo as a notification channel on Android 8.0 and above,
 * skipping ids the system already has. createNotificationsChannel loops over the list and hands
 * each entry to createAndAddChannel, logging any failure so later channels are still tried. All
 * channels get the same silent, badge-free, lockscreen-public settings.
 */
package ru.telvolin.books.droid.source.manager

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import ru.telvolin.books.core.utils.contains
import ru.telvolin.books.entity.pojo.NotificationChannelCreator
import ru.telvolin.books.logger.log

class NotificationChannelCreatorImpl(
    private val context: Context,
    private val channelInfoList: List<ChannelInfo>
) : NotificationChannelCreator {

    override fun createNotificationsChannel() {
        // Notification channels only exist from API 26; below that this call does nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return

        val notificationManager = context.getSystemService(NotificationManager::class.java)

        for (channelInfo in channelInfoList) {
            try {
                // A null NotificationManager makes the !! throw here, which the catch below logs
                // once per channel.
                createAndAddChannel(
                    notificationManager = notificationManager!!,
                    channelId = channelInfo.channelId,
                    name = channelInfo.name,
                    description = channelInfo.description,
                    importance = channelInfo.importance
                )
            } catch (e: Throwable) {
                RuntimeException(
                    "Cant getNotificationChannels, falls with exception message: " +
                            "${e.message}" +
                            "with stacktrace: " +
                            "${e.stackTrace}"
                ).log()
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createAndAddChannel(
        notificationManager: NotificationManager,
        channelId: String,
        name: String,
        description: String,
        importance: Int
    ) {
        // Existing ids are left untouched, so calling this repeatedly creates each channel only
        // once.
        val isChannelAlreadyExist = notificationManager.notificationChannels.contains { it.id == channelId }

        if (isChannelAlreadyExist) return

        val channel = NotificationChannel(
            channelId,
            name,
            importance
        ).apply {
            this.description = description
            setShowBadge(false)
            lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            // Clearing sound and vibration keeps these notifications silent whatever their
            // importance.
            setSound(null, null)
            vibrationPattern = null
        }

        notificationManager.createNotificationChannel(channel)
    }

}
