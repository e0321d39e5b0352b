/*
 * Owns the media-style playback notification for a MediaSessionService and moves the service into
 * and out of the foreground. startNotificationService builds a PlayerNotificationManager bound to
 * the session token and player. The manager's listener caches each posted notification and, when
 * it is ongoing, promotes the service to foreground two seconds later. startForeground falls back
 * to a bare service-category notification when none is cached. changePlayer swaps the player the
 * manager follows, and clearPlayer detaches it and drops the manager.
 */
package ru.telvolin.books.player.service.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import androidx.annotation.UiThread
import androidx.core.app.NotificationCompat
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import androidx.media3.ui.PlayerNotificationManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.telvolin.books.icon_push.R
import ru.telvolin.books.logger.log
import ru.telvolin.books.player.R as PlayerR

@UnstableApi
class MediaNotificationManager(
    private val context: Context,
    private val openIntent: PendingIntent?,
    private val onUserDelete: () -> Unit,
    private val mediaSession: MediaSession,
    private val coroutineScope: CoroutineScope,
) {
    /**
     * Created on first use and shared by every manager this class builds, so the cover cache lives
     * across them.
     */
    private val adapter by lazy { MediaNotificationAdapter(context, openIntent) }

    /**
     * Null before the first build and after clearPlayer; changePlayer does nothing while it is
     * null.
     */
    private var manager: PlayerNotificationManager? = null

    /**
     * The last notification the manager posted, cleared on cancel. It guards buildNotification
     * against rebuilding and is the notification that startForeground reuses.
     */
    private var playerNotification : Notification? = null

    @UiThread
    @UnstableApi
    fun startNotificationService(service: MediaSessionService) {
        buildNotification(service, mediaSession)
    }

    @UiThread
    fun startForeground(service: MediaSessionService) {
        try {
            // The fallback uses channel "PlayerService" and id 666, the same as the manager, so
            // the manager's notification replaces it in place.
            val notification = playerNotification ?: NotificationCompat.Builder(service, "PlayerService")
                .setSmallIcon(R.drawable.icon_push_notification) // the status icon
                .setCategory(NotificationCompat.CATEGORY_SERVICE)
                .build()
            service.startForeground(666, notification)
        } catch (e: Exception) {
            e.log()
        }
    }

    @UiThread
    fun stopForeground(service: MediaSessionService) {
        // false keeps the notification on screen after leaving the foreground; removeForeground
        // passes true to remove it as well.
        service.stopForeground(false)
    }

    @UiThread
    fun removeForeground(service: MediaSessionService) {
        service.stopForeground(true)
    }

    @UiThread
    @UnstableApi
    private fun buildNotification(
        service: MediaSessionService,
        mediaSession: MediaSession,
    ) {
        // The manager is built only while no notification is cached, so repeated calls after a
        // post do nothing.
        if (playerNotification == null) {
            val managerBuilder =  PlayerNotificationManager
                .Builder(service, 666, "PlayerService")
                .setMediaDescriptionAdapter(adapter)
                .setNotificationListener(object : PlayerNotificationManager.NotificationListener {
                    override fun onNotificationPosted(
                        notificationId: Int,
                        notification: Notification,
                        ongoing: Boolean,
                    ) {
                        playerNotification = notification
                        if (ongoing) {
                            // Promotion waits 2 s on the main dispatcher and reads
                            // playerNotification only then. If the notification is cancelled
                            // within that window, the fallback is used.
                            coroutineScope.launch(Dispatchers.Main) {
                                delay(2_000)
                                startForeground(service)
                            }
                        }
                        super.onNotificationPosted(notificationId, notification, ongoing)
                    }

                    override fun onNotificationCancelled(
                        notificationId: Int,
                        dismissedByUser: Boolean,
                    ) {
                        playerNotification = null
                        // Only a user swipe triggers onUserDelete; cancellations by the manager
                        // itself do not.
                        if (dismissedByUser) {
                            onUserDelete()
                        }
                        super.onNotificationCancelled(notificationId, dismissedByUser)
                    }
                })
                .setSmallIconResourceId(R.drawable.icon_push_notification)
                .setPlayActionIconResourceId(PlayerR.drawable.ic_player_play)
                .setPauseActionIconResourceId(PlayerR.drawable.ic_player_pause)
                .setRewindActionIconResourceId(PlayerR.drawable.ic_player_seek_back)
                .setFastForwardActionIconResourceId(PlayerR.drawable.ic_player_seek_forward)
                .setNextActionIconResourceId(PlayerR.drawable.ic_player_forward)
                .setPreviousActionIconResourceId(PlayerR.drawable.ic_player_previous)
            // The session token links the notification to the media session, and the compact view
            // shows the seek and skip actions.
            manager = managerBuilder.build().apply {
                setMediaSessionToken(mediaSession.sessionCompatToken)
                setUseFastForwardActionInCompactView(true)
                setUseRewindActionInCompactView(true)
                setUseNextActionInCompactView(true)
                setUsePreviousActionInCompactView(true)
                setPriority(NotificationCompat.PRIORITY_DEFAULT)
                setPlayer(mediaSession.player)
            }
        }
    }

    fun changePlayer(player: Player) {
        manager?.setPlayer(player)
    }

    fun clearPlayer() {
        // Detaching the player first lets the manager cancel its notification, which clears
        // playerNotification. A later startNotificationService can then build a fresh manager.
        manager?.setPlayer(null)
        manager = null
    }
}
