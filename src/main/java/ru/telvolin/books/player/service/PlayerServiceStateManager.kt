/*
 * Lets app code start, stop and talk to the background player service, using Intents and a shared
 * state flow. A nullable holder flow holds the service's dependency provider, which is written
 * through instanceMutableState and is null when there is no instance. isStarted, playerState,
 * sendCommand, openPlayerScreenIfExist and isPlaying all read through that holder. Until it is
 * non-null they do nothing, report Hidden or return false. start trims the content by kind and
 * packs it with flags into a START intent for a foreground service. stop sends a STOP intent only
 * while an instance is registered.
 */
package ru.telvolin.books.player.service

import android.content.Context
import android.content.Intent

import androidx.annotation.OptIn
import androidx.core.content.ContextCompat
import androidx.media3.common.util.UnstableApi

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

import ru.telvolin.books.entity.pojo.common.EpisodeContent
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.entity.pojo.common.SerialContent
import ru.telvolin.books.entity.pojo.player.PlayerExternalCommand
import ru.telvolin.books.entity.pojo.player.PlayerExternalState
import ru.telvolin.books.player.entity.removeAudioUnneededFields
import ru.telvolin.books.player.entity.removeEpisodeUnneededFields
import ru.telvolin.books.player.entity.removePodcastsUnneededFields
import ru.telvolin.books.player.service.ppc.producers.PlayerScreenState

class PlayerServiceStateManager(private val context: Context) {

    /**
     * Single instance of player.
     * If service was created - it will be set to not null value- otherwise null
     */
    private val _instanceMutableState: MutableStateFlow<PlayerDependenciesProvider?> = MutableStateFlow(null)
    /**
     * Hands out the mutable flow itself, so code in the same module can set or clear the instance.
     * Everything in this class reads the flow only through instanceState.
     */
    internal val instanceMutableState get() = _instanceMutableState

    /**
     * A read-only view over the same flow, so it always reflects the latest value written to the
     * mutable one.
     */
    private val _instanceState: StateFlow<PlayerDependenciesProvider?> = _instanceMutableState.asStateFlow()
    internal val instanceState: StateFlow<PlayerDependenciesProvider?> get() = _instanceState

    fun isStarted(): Boolean = instanceState.value !== null

    fun isStartedFlow(): Flow<Boolean> = instanceState.map { it !== null }

    @OptIn(UnstableApi::class)
    fun start(content: MediaContentWithAuthors, playWhenReady: Boolean = true, isNeedOpenScreen: Boolean = true) {
        // Episodes and other serial content get different trimming, and anything non-serial gets
        // audio trimming.
        val isSerial = content is SerialContent
        val cleanContent = if (content is SerialContent) {
            if (content is EpisodeContent) content.removeEpisodeUnneededFields()
            else content.removePodcastsUnneededFields()
        } else content.removeAudioUnneededFields()
        val intent = Intent(context, PlayerService::class.java).apply {
            // All serial content, episodes or not, travels under the episode key, so the key tells
            // the receiver only serial versus audio.
            if (isSerial) {
                putExtra(EPISODE_CONTENT_EXTRA, cleanContent)
            } else putExtra(AUDIO_CONTENT_EXTRA, cleanContent)
            putExtra(PLAY_WHEN_READY_EXTRA, playWhenReady)
            putExtra(IS_OPEN_SCREEN_EXTRA, isNeedOpenScreen)
            action = START_ACTION
        }
        // Starts the service as a foreground service, so it can keep playing while the app is in
        // the background.
        ContextCompat.startForegroundService(context, intent)
    }

    @OptIn(UnstableApi::class)
    fun stop() {
        // Without a registered instance no intent is sent, so stop never starts a service that
        // isn't running.
        if (instanceState.value !== null) {
            val intent = Intent(context, PlayerService::class.java).apply {
                action = STOP_ACTION
            }
            context.startService(intent)
        }
    }

    /**
     * flatMapLatest switches to the current connector's state whenever the instance changes and
     * drops the previous one. A null instance or connector yields Hidden.
     */
    val playerState: Flow<PlayerExternalState> get() = instanceState.flatMapLatest { playerConnector ->
        playerConnector?.screenPlayerConnector?.externalState ?: flowOf(PlayerExternalState.Hidden)
    }

    fun openPlayerScreenIfExist() {
        instanceState.value?.screenPlayerConnector?.setScreenState(PlayerScreenState.EXPANDED)
    }

    fun sendCommand(command: PlayerExternalCommand) {
        instanceState.value?.screenPlayerConnector?.sendCommand(command)
    }

    /**
     * Returns false when there is no instance or no service connector.
     */
    fun isPlaying(): Boolean = instanceState.value?.servicePlayerConnector?.isPlayerPlaying() ?: false

    companion object {

        private const val START_ACTION = "START_ACTION"

        private const val STOP_ACTION = "STOP_ACTION"

        private const val AUDIO_CONTENT_EXTRA = "AUDIO_CONTENT_EXTRA"

        private const val EPISODE_CONTENT_EXTRA = "EPISODE_CONTENT_EXTRA"

        private const val PLAY_WHEN_READY_EXTRA = "PLAY_WHEN_READY_EXTRA"

        private const val IS_OPEN_SCREEN_EXTRA = "IS_OPEN_SCREEN_EXTRA"
    }
}
