/*
 * Creates the SDK's marketing, media and payment notification channels and reports whether
 * notifications can reach them. Each check starts from the app-wide switch and, on Android O and
 * later, also looks at channel importance. Below O there are no channels, so only the app-wide
 * switch counts. Channel IDs are repeated as literals in the creators and in the checks, so a
 * renamed ID must be changed in both places.
 */
package ru.telvolin.push.utils.extensions

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import ru.telvolin.push.utils.Logging

/**
 * A channel that was never created counts as enabled, because the null lookup falls back to true.
 */
private fun NotificationManagerCompat.areNotificationChannelEnabled(channelId: String) =
    areNotificationsEnabled() && (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || getNotificationChannel(
        channelId
    )
        ?.let { it.importance != NotificationManagerCompat.IMPORTANCE_NONE } ?: true)

// Only the marketing and media channels are checked; the payment channel is not
private fun NotificationManagerCompat.areSdkNotificationChannelsEnabled(): Boolean {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return true
    val channelIds = arrayListOf("ru.telvolin.push.sdk", "Media channel ID")
    val activeChannels = notificationChannels.filter { channelIds.contains(it.id) }
    // Having no created channels is logged but still reported as enabled.
    if (activeChannels.isEmpty()) {
        Logging.d("No channel created")
    } else if (activeChannels.any { it.importance == NotificationManager.IMPORTANCE_NONE }) {
        return false
    }
    return true
}

fun NotificationManagerCompat.createMediaNotificationChannel() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val channel = NotificationChannel(
            "Media channel ID",
            "Media channel",
            NotificationManager.IMPORTANCE_HIGH
        )
        channel.description = "Interesting media"
        createNotificationChannel(channel)
    }
}

fun NotificationManagerCompat.createMarketingNotificationChannel() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        createNotificationChannel(
            NotificationChannel("ru.telvolin.push.sdk", "Другое", NotificationManager.IMPORTANCE_HIGH)
        )
    }
}

fun NotificationManagerCompat.createPaymentNotificationChannel() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        createNotificationChannel(
            NotificationChannel("ru.telvolin.push.sdk.payment", "Оплата", NotificationManager.IMPORTANCE_HIGH)
        )
    }
}

val NotificationManagerCompat.areMarketingNotificationsEnabled
    get() = areNotificationChannelEnabled("ru.telvolin.push.sdk")

val NotificationManagerCompat.areMediaNotificationsEnabled
    get() = areNotificationChannelEnabled("Media channel ID")

val NotificationManagerCompat.arePaymentsNotificationsEnabled
    get() = areNotificationChannelEnabled("ru.telvolin.push.sdk.payment")

/**
 * The per-channel helper ignores the app-wide switch, so both checks are needed here.
 */
fun NotificationManagerCompat.areSdkNotificationsEnabled() =
    areNotificationsEnabled() && areSdkNotificationChannelsEnabled()
