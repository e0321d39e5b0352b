/*
 * A Media3 session service that keeps playback in the foreground and takes its collaborators from
 * a Dagger component built lazily on first access. Start intents carrying episode or audio content
 * become start commands sent to the service connector on the player coroutine scope. Missing
 * content or a stop action ends the service. onCreate listens to the connector's command and
 * notification flows and to cast changes, swapping the session's player when a cast player
 * appears. onDestroy releases the session, player and notification on the main thread, then
 * notifies the connector and cancels the scope.
 */
package ru.telvolin.books.player.service

import android.content.Intent

import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.telvolin.books.entity.pojo.NotificationChannelCreator
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.entity.pojo.common.SerialContent
import ru.telvolin.books.player.di.DaggerNewPlayerComponent
import ru.telvolin.books.player.di.NewPlayerComponent
import ru.telvolin.books.player.di.dependencies
import ru.telvolin.books.player.di.api.PlayerAnalyticsApi
import ru.telvolin.books.player.service.connector.ScreenPlayerConnector
import ru.telvolin.books.player.service.connector.ServicePlayerConnector
import ru.telvolin.books.player.service.notification.MediaNotificationManager
import ru.telvolin.books.player.service.player.CastEventProvider
import ru.telvolin.books.player.service.ppc.producers.NotificationEvent
import ru.telvolin.books.player.service.ppc.producers.PlayerServiceCommand
import ru.telvolin.books.player.service.ppc.providers.StartCommand
import ru.telvolin.books.player.utils.PlayerCoroutineScope

@UnstableApi
class PlayerService : MediaSessionService(), PlayerDependenciesProvider {

    /**
     * Every lazy field below reads from this component, so the first access to any of them builds
     * it from the application context and this service's dependencies.
     */
    private val playerComponent: NewPlayerComponent by lazy {
        DaggerNewPlayerComponent.factory()
            .create(applicationContext, this@PlayerService.dependencies)
    }

    private val serviceConnector: ServicePlayerConnector by lazy {
        playerComponent.getServiceConnector()
    }

    private val scope: PlayerCoroutineScope by lazy {
        playerComponent.getScope()
    }

    private val mediaSession: MediaSession by lazy {
        playerComponent.getMediaSession()
    }

    private val analyticsApi: PlayerAnalyticsApi by lazy {
        playerComponent.getAnalyticsApi()
    }

    private val notificationCreator: NotificationChannelCreator by lazy {
        playerComponent.getNotificationCreator()
    }

    private val castEventProvider: CastEventProvider by lazy {
        playerComponent.getCastEventProvider()
    }

    /**
     * The delete callback goes through stopService, so dismissing the notification takes the same
     * notify-then-stopSelf path as STOP_ACTION.
     */
    private val notificationManager: MediaNotificationManager by lazy {
        MediaNotificationManager(
            context = applicationContext,
            openIntent = serviceConnector.openPendingIntent,
            onUserDelete = { stopService() },
            mediaSession = mediaSession,
            coroutineScope = scope,
        )
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // The service enters the foreground before the intent is read, so a null intent or an
        // unknown action still leaves it in the foreground.
        notificationManager.startForeground(this)
        when (intent?.action) {
            "START_ACTION" -> {
                // The episode extra is tried first and the audio extra second; if neither casts to
                // its type, content stays null and the service stops.
                val content = intent?.getSerializableExtra("EPISODE_CONTENT_EXTRA") as? SerialContent
                    ?: intent?.getSerializableExtra("AUDIO_CONTENT_EXTRA") as? MediaContentWithAuthors
                // Both flags default to true, so an intent carrying only content opens the screen
                // and starts playback.
                val isOpenScreen = intent?.getBooleanExtra("IS_OPEN_SCREEN_EXTRA", true) ?: true
                val playWhenReady = intent?.getBooleanExtra("PLAY_WHEN_READY_EXTRA", true) ?: true

                if(content == null) {
                    stopService()
                } else {
                    // The command is stamped with the wall-clock time at which the intent was
                    // handled.
                    val command = StartCommand(content, isOpenScreen, playWhenReady, System.currentTimeMillis())
                    analyticsApi.onOpenPlayer(content)
                    scope.launch {
                        serviceConnector.onAudioDataChanged(command)
                    }
                }
            }
            "STOP_ACTION" -> stopService()
        }
        // If the process is killed, the system does not recreate the service until a new start
        // intent arrives.
        return START_NOT_STICKY
    }

    /**
     * Returns at once; the coroutine waits for onServiceStop to finish before calling stopSelf, so
     * the connector sees the stop before the service ends.
     */
    private fun stopService() {
        scope.launch {
            serviceConnector.onServiceStop()
            stopSelf()
        }
    }

    override fun onCreate() {
        super.onCreate()
        notificationCreator.createNotificationsChannel()
        scope.launch { serviceConnector.onServiceCreated(this@PlayerService) }
        // Each collector gets its own coroutine because collect suspends until its flow completes.
        scope.launch {
            serviceConnector.serviceCommandFlow.collect { command ->
                when (command) {
                    PlayerServiceCommand.STOP -> stopService()
                    else -> Unit
                }
            }
        }
        scope.launch {
            serviceConnector.notificationEventFlow.collect { notificationEvent ->
                withContext(Dispatchers.Main) {
                    when (notificationEvent) {
                        NotificationEvent.START_FOREGROUND -> notificationManager.startNotificationService(this@PlayerService)
                        NotificationEvent.STOP_FOREGROUND -> notificationManager.stopForeground(this@PlayerService)
                        NotificationEvent.REMOVE_FOREGROUND -> notificationManager.removeForeground(this@PlayerService)
                        else -> Unit
                    }
                }
            }
        }
        scope.launch {
          castEventProvider.playerCast.collect {
              withContext(Dispatchers.Main) {
                  // A null player leaves the current session player and notification unchanged.
                  castEventProvider.setPlayerForService{ player ->
                      if(player != null) {
                          mediaSession.setPlayer(player)
                          notificationManager.changePlayer(player)
                      }
                  }
              }
            }
        }
        notificationManager.startForeground(this)
    }

    override fun onDestroy() {
        // This cleanup is launched and may run after super.onDestroy returns. Cancelling the scope
        // last also ends the collectors started in onCreate.
        scope.launch {
            println("analyticsApi.openWidget onDestroy")
            withContext(Dispatchers.Main) {
                playerComponent.getServiceConnector().onPlayerRelease()
                mediaSession.release()
                // The player is released only when it is not idle.
                if (mediaSession.player.playbackState != Player.STATE_IDLE) {
                    mediaSession.player.release()
                }
                notificationManager.removeForeground(this@PlayerService)
                notificationManager.clearPlayer()
            }
            serviceConnector.onServiceDestroy()
            scope.cancel()
        }
        super.onDestroy()
    }

    /**
     * An oversimplified, insecure connection determination mechanism.
     */
    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo) =
        mediaSession

    /**
     * Both getters call the component on every access rather than caching the result.
     */
    override val screenPlayerConnector: ScreenPlayerConnector get() = playerComponent.getScreenConnector()

    override val servicePlayerConnector: ServicePlayerConnector get() = playerComponent.getServiceConnector()
}
