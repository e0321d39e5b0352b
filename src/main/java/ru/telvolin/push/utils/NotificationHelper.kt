/*
 * Builds and posts the SDK's push notifications on three channels (marketing, payments, media) and
 * reads or cancels the ones currently shown. Most build methods fill a NotificationCompat.Builder,
 * attach a one-shot content intent and a delete intent that broadcasts to NotificationReceiver,
 * recreate their channel, then post under the push id, so a later post with the same id replaces
 * the earlier one. Child notifications share a group key per package and channel, and
 * buildSummaryNotification posts that group's summary under a non-positive id that
 * readActiveNotifications filters out. getNotificationLifetime gives the time left until the next
 * 22:00.
 */
package ru.telvolin.push.utils

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.service.notification.StatusBarNotification
import android.widget.RemoteViews

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.media.app.NotificationCompat.MediaStyle

import java.util.Calendar
import java.util.concurrent.TimeUnit

import ru.telvolin.promocode.roadmap2.NotificationReceiver
import ru.telvolin.promocode.roadmap2.R
import ru.telvolin.push.data.domain.ParsedPush
import ru.telvolin.push.data.model.Contact
import ru.telvolin.push.player.SdkPlayerActivity
import ru.telvolin.push.utils.extensions.getAsRounded
import ru.telvolin.push.utils.extensions.createMarketingNotificationChannel
import ru.telvolin.push.utils.extensions.createMediaNotificationChannel
import ru.telvolin.push.utils.extensions.createPaymentNotificationChannel
import ru.telvolin.push.utils.extensions.hash

@Keep
object NotificationHelper {

    private const val TAG = "NotificationHelper"

    /**
     * A getter, so the value is recomputed on each read: 22 h is 79,200,000 ms.
     */
    private val h22millis: Long
        get() = TimeUnit.HOURS.toMillis(22L)

    /**
     * 24 h is 86,400,000 ms, used both for wrapping past midnight and as the fallback lifetime.
     */
    private val h24millis: Long
        get() = TimeUnit.HOURS.toMillis(24L)

    const val MARKETING_CHANNEL_ID = "ru.telvolin.push.sdk"

    /**
     * Also feeds groupName, so payment notifications form their own group apart from marketing
     * ones.
     */
    const val PAYMENTS_CHANNEL_ID = "${MARKETING_CHANNEL_ID}.payment"

    /**
     * Set as the action of every delete intent built by createNotificationClearedAction.
     */
    const val ACTION_DELETE_NOTIFICATION = "${MARKETING_CHANNEL_ID}.ACTION_DELETE_NOTIFICATION"

    /**
     * Prefixing the package name keeps group keys distinct per app; for package a.b and channel X
     * the key is "a.b_X".
     */
    private fun groupName(context: Context, channelId: String) = "${context.packageName}_$channelId"

    const val MARKETING_CHANNEL_NAME = "Другое"
    const val PAYMENTS_CHANNEL_NAME = "Оплата"

    // Group summaries always get a non-positive id
    private fun notificationGroupId(context: Context, channelId: String) = groupName(context, channelId).hash().let {
        // Negation maps a positive hash such as 12345 to -12345, while zero and negative hashes
        // pass through, so a summary id never collides with a positive push id.
        if (it > 0) -it else it
    }

    /**
     * The build methods recreate their own channel before posting, except
     * buildContactNotification, which relies on the marketing channel created here.
     */
    fun createNotificationChannels(context: Context) {
        val notificationManagerCompat = NotificationManagerCompat.from(context)

        notificationManagerCompat
            .createMarketingNotificationChannel()

        notificationManagerCompat
            .createMediaNotificationChannel()

        notificationManagerCompat
            .createPaymentNotificationChannel()
    }

    @SuppressLint("MissingPermission")
    fun buildNspkNotification(
        context: Context,
        push: ParsedPush,
        actionIntent: Intent,
        @DrawableRes iconId: Int,
        @ColorInt iconColor: Int? = null
    ) {
        (
                RemoteViews(context.packageName, R.layout.pushsdk_layout_nspk_collapsed)
                    .also {
                        // The collapsed view shows only title and body.
                        it.setTextViewText(R.id.collapsed_title, push.title)
                        it.setTextViewText(R.id.collapsed_text, push.body)
                    } to
                RemoteViews(context.packageName, R.layout.pushsdk_layout_nspk_expanded)
                    .also {
                        // The expanded view prefers the "open" variants and falls back to the
                        // collapsed text when they are null.
                        it.setTextViewText(R.id.expanded_title, push.titleOpen ?: push.title)
                        it.setTextViewText(R.id.expanded_text, push.bodyOpen ?: push.body)
                    }
                )
            .let { (collapsed, expanded) ->
                val compat = NotificationManagerCompat.from(context)
                val builder = NotificationCompat.Builder(context, PAYMENTS_CHANNEL_ID)
                builder.apply {
                    // The large icon is set only when the push carries a bitmap, and is shown
                    // rounded.
                    push.bitmap?.let { setLargeIcon(it.getAsRounded()) }
                    setPriority(NotificationCompat.PRIORITY_HIGH)
                    setSmallIcon(iconId)
                    iconColor?.let { setColor(it) }
                    setAutoCancel(true)
                    setOnlyAlertOnce(true)
                    setCustomContentView(collapsed)
                    setCustomBigContentView(expanded)
                    setGroup(groupName(context, PAYMENTS_CHANNEL_ID))
                    setGroupSummary(false)
                    // DecoratedCustomViewStyle keeps the system header and icon around the custom
                    // views.
                    setStyle(NotificationCompat.DecoratedCustomViewStyle())
                    // Pushes with a non-empty imageUrl report "banner" to the receiver and all
                    // others report "text", as KEY_CONTENT_TYPE.
                    createNotificationClearedAction(context, if (push.imageUrl.isNotEmpty()) "banner" else "text")
                        ?.let { setDeleteIntent(it) }
                    // FLAG_ONE_SHOT lets the tap intent fire only once, and the content intent is
                    // set only if getActivity returns non-null.
                    PendingIntent.getActivity(
                        context,
                        uniqueRequestCode,
                        actionIntent,
                        flagsCompat(PendingIntent.FLAG_ONE_SHOT)
                    )?.let { setContentIntent(it) }
                }
                // Creating the channel right before posting means the post does not depend on
                // createNotificationChannels having run.
                compat.createPaymentNotificationChannel()
                compat.notify(push.id, builder.build())
            }
    }

    @SuppressLint("MissingPermission")
    fun buildRepeatedNotification(context: Context, notification: StatusBarNotification) {
        // Reposts the same Notification object under its original id, so it replaces the shown
        // entry rather than adding one.
        NotificationManagerCompat.from(context)
            .notify(notification.id, notification.notification)
    }

    @SuppressLint("MissingPermission")
    fun buildMarketingNotification(
        context: Context,
        push: ParsedPush,
        actionIntent: Intent,
        @DrawableRes iconId: Int,
        @ColorInt iconColor: Int? = null
    ) {
        val compat = NotificationManagerCompat.from(context)
        val body = push.asPushInfo()
        // With a bitmap the expanded view is a big picture with the summary text, and the null
        // bigLargeIcon hides the large icon there so the image is not shown twice. Without one, a
        // big-text view uses titleOpen/textOpen, falling back to title/text.
        val style: NotificationCompat.Style = push.bitmap?.let { bitmap ->
            NotificationCompat.BigPictureStyle()
                .setSummaryText(body.text)
                .bigPicture(bitmap)
                .bigLargeIcon(null as Bitmap?)
        } ?: NotificationCompat.BigTextStyle()
            .setBigContentTitle(body.titleOpen ?: body.title)
            .bigText(body.textOpen ?: body.text)

        val builder = NotificationCompat.Builder(context, MARKETING_CHANNEL_ID)
        builder.apply {
            push.bitmap?.let { setLargeIcon(it.getAsRounded()) }
            setPriority(NotificationCompat.PRIORITY_HIGH)
            // DEFAULT_ALL applies the default sound, vibration and lights.
            setDefaults(Notification.DEFAULT_ALL)
            setContentTitle(push.title)
            setContentText(push.body)
            setOnlyAlertOnce(true)
            setSmallIcon(iconId)
            setAutoCancel(true)
            setStyle(style)
            setGroup(groupName(context, MARKETING_CHANNEL_ID))
            setGroupSummary(false)
            iconColor?.let { setColor(it) }
            PendingIntent.getActivity(
                context,
                uniqueRequestCode,
                actionIntent,
                flagsCompat(PendingIntent.FLAG_ONE_SHOT)
            )?.let { setContentIntent(it) }
            createNotificationClearedAction(context, if (push.imageUrl.isNotEmpty()) "banner" else "text")
                ?.let { setDeleteIntent(it) }
        }
        compat.createMarketingNotificationChannel()
        compat.notify(push.id, builder.build())
    }

    @SuppressLint("MissingPermission")
    fun buildSummaryNotification(
        context: Context,
        push: ParsedPush,
        @DrawableRes iconId: Int,
        @ColorInt iconColor: Int? = null
    ) {
        // The channel follows the push subtype: Video uses the media literal, Payment uses the
        // payments channel, and any other push uses marketing. The summary id and group key derive
        // from the same channel, so each channel group has one summary and reposting replaces it.
        val channelId = when (push) {
            is ParsedPush.Video -> "Media channel ID"
            is ParsedPush.Payment -> PAYMENTS_CHANNEL_ID
            else -> MARKETING_CHANNEL_ID
        }
        NotificationManagerCompat.from(context).notify(
            notificationGroupId(context, channelId),
            NotificationCompat.Builder(context, channelId)
                .apply {
                    setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    setDefaults(Notification.DEFAULT_ALL)
                    setContentTitle(push.title)
                    setContentText(push.body)
                    setSmallIcon(iconId)
                    setOnlyAlertOnce(true)
                    setAutoCancel(true)
                    iconColor?.let { setColor(it) }
                    setGroup(groupName(context, channelId))
                    // Marks this as the summary under which the system bundles children that share
                    // the same group key.
                    setGroupSummary(true)
                }
                .build()
        )
    }

    @SuppressLint("MissingPermission")
    fun buildContactNotification(
        context: Context,
        notificationId: Int,
        contact: Contact,
        actionIntent: Intent,
        @DrawableRes iconId: Int,
        @ColorInt iconColor: Int? = null
    ) {
        val compat = NotificationManagerCompat.from(context)
        // This pending intent becomes the "call back" button instead of the content intent, so
        // tapping the body itself opens nothing.
        val activity = PendingIntent.getActivity(
            context,
            uniqueRequestCode,
            actionIntent,
            flagsCompat(PendingIntent.FLAG_ONE_SHOT)
        )
        // No group is set and the channel is not recreated here, so createNotificationChannels
        // must have run first.
        val builder = NotificationCompat.Builder(context, MARKETING_CHANNEL_ID)
        builder.apply {
            setPriority(NotificationCompat.PRIORITY_DEFAULT)
            setDefaults(Notification.DEFAULT_ALL)
            setSmallIcon(iconId)
            setOnlyAlertOnce(true)
            setContentTitle(contact.name)
            setContentText(context.resources.getString(R.string.notification_contact_text))
            setAutoCancel(true)
            addAction(
                iconId,
                context.getString(R.string.notification_button_call_back),
                activity
            )
            iconColor?.let { setColor(it) }
            createNotificationClearedAction(context, "text")?.let { setDeleteIntent(it) }
        }
        // The id comes from the caller, not from a push, so reusing an id replaces that
        // notification.
        compat.notify(notificationId, builder.build())
    }

    @SuppressLint("MissingPermission")
    fun buildPlaybackStartNotification(
        context: Context,
        @DrawableRes iconId: Int,
        actions: List<NotificationCompat.Action>,
        push: ParsedPush.Video,
        actionIntent: Intent?,
        @ColorInt iconColor: Int? = null
    ) {
        val style = MediaStyle()
        val compat = NotificationManagerCompat.from(context)
        // The same literal is used in buildSummaryNotification for Video pushes, so video
        // notifications and their summary share one group.
        val builder = NotificationCompat.Builder(context, "Media channel ID")
        builder.apply {
            setPriority(NotificationCompat.PRIORITY_HIGH)
            setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            setGroup(groupName(context, "Media channel ID"))
            // The thumbnail is preferred over the bitmap; if both are null, no large icon is
            // shown.
            setLargeIcon(push.thumbnail ?: push.bitmap)
            setContentTitle(push.title)
            setContentText(push.body)
            setOnlyAlertOnce(true)
            setOnlyAlertOnce(true)
            setGroupSummary(false)
            setSmallIcon(iconId)
            setAutoCancel(true)
            setOngoing(false)
            setStyle(style)
            iconColor?.let { setColor(it) }
            // A content intent is attached only when the caller passes an intent.
            actionIntent?.also {
                PendingIntent.getActivity(
                    context,
                    uniqueRequestCode,
                    it,
                    flagsCompat(PendingIntent.FLAG_ONE_SHOT)
                )?.let { activity -> setContentIntent(activity) }
            }
            createNotificationClearedAction(context, "video")?.let { setDeleteIntent(it) }
        }
        actions.forEach {
            builder.addAction(it)
        }
        // The compact view lists every added action by index, e.g. three actions give indices 0, 1
        // and 2.
        style.setShowActionsInCompactView(*actions.indices.toList().toIntArray())
        compat.createMediaNotificationChannel()
        compat.notify(push.id, builder.build())
    }

    /*
     * Only notifications with a positive id are returned, so group summaries are left out.
     */
    fun readActiveNotifications(context: Context): List<StatusBarNotification> =
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .activeNotifications.toList()
            .filter {
                // Id 0 is dropped too, which covers a summary whose hash was 0.
                it.id > 0
            }

    fun clearAllNotifications(context: Context) =
        NotificationManagerCompat.from(context).let {
            // Uses the unfiltered ids, so group summaries are cancelled along with the regular
            // notifications.
            readActiveNotificationsIds(context).forEach(it::cancel)
        }

    fun readActiveNotificationsIds(context: Context): List<Int> =
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .activeNotifications
            .map {
                it.id
            }

    /**
     * Each cleared notification sends a broadcast with ACTION_DELETE_NOTIFICATION and its content
     * type ("banner", "text" or "video"), and the broadcast can fire only once.
     */
    private fun createNotificationClearedAction(context: Context, eventContent: String): PendingIntent? =
        Intent(context, NotificationReceiver::class.java)
            .apply {
                action = ACTION_DELETE_NOTIFICATION
                putExtra("KEY_CONTENT_TYPE", eventContent)
            }
            .run {
                PendingIntent.getBroadcast(
                    context,
                    uniqueRequestCode,
                    this,
                    flagsCompat(PendingIntent.FLAG_ONE_SHOT)
                )
            }

    fun generateAction(
        @DrawableRes icon: Int,
        context: Context,
        title: String,
        intentAction: String,
        requestCode: Int,
        bundle: Bundle? = null,
        intent: Intent? = null,
    ): NotificationCompat.Action {
        // Defaults to an intent for SdkPlayerActivity. A passed-in intent is changed in place:
        // extras are added and its action is overwritten.
        val activityIntent = (intent ?: Intent(context, SdkPlayerActivity::class.java)).also {
            if (bundle != null) it.putExtras(bundle)
            it.action = intentAction
        }

        // The request code comes from the caller. "action_start" is one-shot; any other action
        // uses FLAG_UPDATE_CURRENT, so regenerating it replaces the extras of a matching pending
        // intent.
        val pendingIntent = PendingIntent.getActivity(
            context,
            requestCode,
            activityIntent,
            flagsCompat(
                when (intentAction) {
                    "action_start" -> PendingIntent.FLAG_ONE_SHOT
                    else -> PendingIntent.FLAG_UPDATE_CURRENT
                }
            )
        )

        return NotificationCompat.Action.Builder(icon, title, pendingIntent).build()
    }

    /**
     * Returns the milliseconds from now until the next 22:00 local time, ignoring the current
     * milliseconds. At 21:00:00, 75,600,000 ms have passed since midnight, giving 3,600,000. At
     * 23:00:00 (82,800,000), it gives 86,400,000 − 82,800,000 + 79,200,000 = 82,800,000. At
     * exactly 22:00:00 the else branch gives a full 24 h.
     */
    fun getNotificationLifetime(): Long = runCatching {
        Calendar.getInstance().let { calendar ->
            Triple(
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                calendar.get(Calendar.SECOND)
            )
        }.let { (h, m, s) ->
            TimeUnit.HOURS.toMillis(h.toLong()) +
                    TimeUnit.MINUTES.toMillis(m.toLong()) +
                    TimeUnit.SECONDS.toMillis(s.toLong())
        }.let { millis ->
            if (millis < h22millis) h22millis - millis
            else h24millis - millis + h22millis
        }
    }.getOrElse {
        // Any failure while reading the calendar falls back to a full day.
        h24millis
    }

}
