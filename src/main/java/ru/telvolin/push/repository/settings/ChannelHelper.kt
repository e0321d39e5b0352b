/*
 * Converts an Android notification channel (API 26+) into a NotificationChannelSettings snapshot.
 * Each flag is read from the channel's importance and capabilities, and the bubble flag is read
 * only on API 29+.
 */
package ru.telvolin.push.repository.settings

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.Keep
import androidx.annotation.RequiresApi
import ru.telvolin.push.data.network.settings.NotificationChannelSettings

@Keep
internal object ChannelHelper {

    @RequiresApi(Build.VERSION_CODES.O)
    fun parse(channel: NotificationChannel): NotificationChannelSettings {
        return NotificationChannelSettings(
            id = channel.id,
            name = channel.name.toString(),
            isEnabled = channel.importance != NotificationManager.IMPORTANCE_NONE,
            isSound = channel.importance >= NotificationManager.IMPORTANCE_DEFAULT && channel.sound != null,
            isVibration = channel.shouldVibrate() && channel.vibrationPattern != null,
            isBadge = channel.canShowBadge(),
            isBubble = checkBubbles(channel),
            isOverrideDnD = channel.canBypassDnd()
        )
    }

    private fun checkBubbles(channel: NotificationChannel): Boolean {
        // Below Q, canBubble is unavailable, so bubbles report false.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            channel.canBubble()
        } else {
            false
        }
    }
}
