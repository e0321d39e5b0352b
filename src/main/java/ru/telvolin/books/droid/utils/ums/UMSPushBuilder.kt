/*
 * Builds one notification step by step. Each add method changes a single shared NotificationCompat
 * builder and returns the instance so calls can chain. Null or empty strings are skipped, leaving
 * that field unset. build produces the Notification and, given a URL, adds a tap action that
 * starts UmsIntentProcessor with that URL as its data.
 */
package ru.telvolin.books.droid.utils.ums

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import ru.telvolin.books.icon_push.R

internal class UMSPushBuilder(private val context: Context) {

    /**
     * Created once per instance on a fixed channel id with the small icon preset, so later calls
     * all change this same builder.
     */
    private val notificationBuilder = NotificationCompat.Builder(context, "UMS_NOTIFICATION_CHANNEL_ID").apply {
        setSmallIcon(R.drawable.icon_push_notification)
    }

    fun addTitle(value: String?): UMSPushBuilder {
        exists(value) {
            notificationBuilder.setContentTitle(value)
        }
        return this
    }

    fun addText(value: String?): UMSPushBuilder {
        exists(value) {
            notificationBuilder.setContentText(value)
        }
        return this
    }

    fun addDate(): UMSPushBuilder {
        return this
    }

    fun addUnreadTitle(): UMSPushBuilder {
        return this
    }

    fun addMsisdn(): UMSPushBuilder {
        return this
    }

    /**
     * A BigTextStyle is created lazily, only if title or text is non-empty; with both empty no
     * style is applied. For example, a null title and text "abc" gives a style with only big text.
     */
    fun addOpen(title: String?, text: String?): UMSPushBuilder {
        var style: NotificationCompat.BigTextStyle? = null
        exists(title) {
            style = style ?: NotificationCompat.BigTextStyle()
            style?.setBigContentTitle(title)
        }
        exists(text) {
            style = style ?: NotificationCompat.BigTextStyle()
            style?.bigText(text)
        }

        style?.let {
            notificationBuilder.setStyle(it)
        }
        return this
    }

    /**
     * contentIntent is set on the built Notification, not the builder; an empty or null url leaves
     * the notification without a tap action.
     */
    fun build(url: String?): Notification {
        val notification = notificationBuilder.build()
        exists(url) {
            val intent = Intent(context, UmsIntentProcessor::class.java).also {
                it.data = Uri.parse(url)
            }
            val pendingIntent = PendingIntent.getService(
                context,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )

            notification.contentIntent = pendingIntent
        }
        return notification
    }

    // Runs the action only for a non-null, non-empty string
    private fun exists(text: String?, action: (String) -> Unit) {
        if (!text.isNullOrEmpty()) {
            action(text)
        }
    }
}
