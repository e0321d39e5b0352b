/*
 * Plays a book's audio files through an ExoPlayer, or through a CastPlayer while a Cast session is
 * available, and reports progress, play state, speed and errors as PlayerCallback values on a
 * shared flow. Each control command runs on the main dispatcher and first calls
 * resetPlayerIfHaveError, which may load a new URL for the current item before the player is
 * prepared again. Player errors are sorted by their exception causes, recorded in playerErrorState
 * and sent as callbacks. While audio plays, a timer sends a PlayInfo snapshot every half second.
 * When Cast availability changes, setCurrentPlayer moves the playlist, item index, position and
 * play-when-ready from the old player to the new one.
 */
package ru.telvolin.books.player.service.player

import android.annotation.SuppressLint
import android.content.Context
import androidx.annotation.OptIn
import androidx.media3.cast.CastPlayer
import androidx.media3.cast.DefaultMediaItemConverter
import androidx.media3.cast.SessionAvailabilityListener
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.ParserException
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.tasks.Task
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.KotlinFlow
import ru.telvolin.books.core.utils.event.flow
import ru.telvolin.books.entity.pojo.PlayerSpeed
import ru.telvolin.books.player.di.api.PlayerInputApi
import ru.telvolin.books.player.entity.PlayInfoData
import ru.telvolin.books.player.service.ppc.providers.PlayerErrorType
import ru.telvolin.books.player.utils.CastUtils
import ru.telvolin.books.player.utils.PlayerCoroutineScope
import ru.telvolin.books.player.utils.mapToMilliSecond
import ru.telvolin.books.player.utils.toPlaybackSpeed
import ru.telvolin.books.player.utils.toSpeedState

/**
 * Receives its own players' events as a Player.Listener, and serves as both the AudioPlayer API
 * and the source of player-switch events.
 */
@OptIn(markerClass = [UnstableApi::class])
class AudioPlayerImpl constructor(applicationContext: Context, exoPlayer: ExoPlayer, scope: PlayerCoroutineScope, dataSourceProvider: PlayerDataSourceProvider, inputApi: PlayerInputApi) : Player.Listener, AudioPlayer, CastEventProvider {
    companion object {}

    private val applicationContext: Context
    private val exoPlayer: ExoPlayer
    private val scope: PlayerCoroutineScope
    private val dataSourceProvider: PlayerDataSourceProvider
    internal val inputApi: PlayerInputApi
    /**
     * Holds the last list given to addMediaItemList, so setCurrentPlayer can load the same
     * playlist into the player it switches to.
     */
    private var mediaItems: List<MediaItem>
    /**
     * Starts as exoPlayer and changes only in setCurrentPlayer; every command and every PlayInfo
     * read goes to this player.
     */
    internal var currentPlayer: Player

    /**
     * Replays the last callback to new collectors and buffers one more; with SUSPEND, an emitter
     * waits while that buffer is full.
     */
    internal val playerCallbackEvent: MutableSharedFlow<PlayerCallback>

    private val playerCastEvent: KotlinFlow<Unit>
    override val playerCallback: Flow<PlayerCallback>
    override val playerCast: Flow<Unit>
    /**
     * Stays null until the CastContext task completes in init, and is reset to null by release.
     */
    private var castPlayer: CastPlayer? = null
    internal var castContext: Task<CastContext>? = null
    private val castSessionManagerListener: CastSessionManagerListener
    /**
     * Written by the session manager listener with the cast player's item index, read once by the
     * next setCurrentPlayer call, then cleared.
     */
    private var currentMediaItemIndex: Int? = null
    private var timerJob: Job? = null
    /**
     * A null player, or the player already in use, leaves everything as it is. Otherwise the old
     * player's state is copied, the old player is stopped and emptied so both never play at once,
     * and the new one gets the saved playlist and is prepared.
     */
    private fun setCurrentPlayer(currentPlayer: Player?) {
        if (currentPlayer == null) {
            return
        }
        val previousPlayer = this.currentPlayer
        if (previousPlayer === currentPlayer) {
            return
        }
        // Player state management.
        var playbackPositionMs = C.TIME_UNSET
        var playWhenReady = false

        // Media items and current item as playlist.
        var mediaItemIndex: Int = C.INDEX_UNSET
        // After playback has ended, index and position stay unset and playWhenReady stays false,
        // so the new player does not resume a finished book.
        if (previousPlayer.playbackState != Player.STATE_ENDED) {
            playbackPositionMs = previousPlayer.currentPosition
            playWhenReady = previousPlayer.playWhenReady
            // An index recorded from the cast session takes precedence over what the old player
            // reports.
            if (currentMediaItemIndex != null) {
                mediaItemIndex = currentMediaItemIndex!!
            } else {
                mediaItemIndex = previousPlayer.currentMediaItemIndex
            }
        }
        currentMediaItemIndex = null
        previousPlayer.stop()
        previousPlayer.clearMediaItems()
        this.currentPlayer = currentPlayer

        // Set playlist and prepare.
        setMediaItemsList(
            player = currentPlayer,
            mediaItems = mediaItems,
            playingIndex = mediaItemIndex,
            positionMs = playbackPositionMs,
        )
        currentPlayer.playWhenReady = playWhenReady
        currentPlayer.prepare()

        // Tells playerCast observers that currentPlayer has changed, for example so they can ask
        // for it again through setPlayerForService.
        scope.launch {
            playerCastEvent.emit(Unit)
        }
    }

    /**
     * Only the player is emptied; mediaItems keeps the old list, so a later player switch loads it
     * again.
     */
    override fun clearPlaylist() {
        currentPlayer.clearMediaItems()
        currentPlayer.prepare()
    }

    @androidx.media3.common.util.UnstableApi
    override fun addMediaItemList(mediaItems: List<MediaItem>, playingIndex: Int, positionMs: Long) {
        this.mediaItems = mediaItems
        setMediaItemsList(currentPlayer, mediaItems, playingIndex, positionMs)
        currentPlayer.prepare()
    }

    /**
     * Only an ExoPlayer accepts media sources. Each item becomes a progressive source that reads
     * through the provider's cache factory, with a load policy whose minimum retry count is 1. Any
     * other player, such as the cast one, gets the plain items.
     */
    private fun setMediaItemsList(player: Player, mediaItems: List<MediaItem>, playingIndex: Int, positionMs: Long) {
        if (player is ExoPlayer) {
            val create = mediaItems.map { mediaItem ->
                val loadErrorHandling = DefaultLoadErrorHandlingPolicy(1)
                val progressiveMediaSource = ProgressiveMediaSource
                    .Factory(dataSourceProvider.cacheFactory)
                    .setLoadErrorHandlingPolicy(loadErrorHandling)
                progressiveMediaSource.createMediaSource(mediaItem)
            }
            player.setMediaSources(
                create,
                playingIndex,
                positionMs,
            )
        } else {
            player.setMediaItems(
                mediaItems,
                playingIndex,
                positionMs,
            )
        }
    }

    /**
     * The isPlaying check keeps a repeated play call from restarting the timer. onIsPlayingChanged
     * also starts the timer, and startTimer replaces any running loop, so the two calls do not
     * stack.
     */
    override fun play() {
        scope.launch(Dispatchers.Main) {
            resetPlayerIfHaveError()
            if (!currentPlayer.isPlaying) {
                currentPlayer.play()
                startTimer()
            }
        }
    }

    override fun setPosition(playingIndex: Int, positionMs: Long) {
        scope.launch(Dispatchers.Main) {
            currentPlayer.seekTo(playingIndex, positionMs)
            emitPlayInfo()
        }
    }

    override fun isPlaying() = currentPlayer.isPlaying

    override fun pause() {
        scope.launch(Dispatchers.Main) {
            resetPlayerIfHaveError()
            if (currentPlayer.isPlaying) {
                currentPlayer.pause()
                stopTimer()
            }
        }
    }

    /**
     * pause() and play() each launch their own coroutine, so the toggle happens on a later
     * dispatch, and that call checks isPlaying again.
     */
    override fun playPause() {
        scope.launch(Dispatchers.Main) {
            resetPlayerIfHaveError()
            if (currentPlayer.isPlaying) {
                pause()
            } else {
                play()
            }
        }
    }

    override fun seekBack() {
        scope.launch(Dispatchers.Main) {
            resetPlayerIfHaveError()
            currentPlayer.seekBack()
            emitPlayInfo()
        }
    }

    override fun seekForward() {
        scope.launch(Dispatchers.Main) {
            resetPlayerIfHaveError()
            currentPlayer.seekForward()
            emitPlayInfo()
        }
    }

    override fun updateProgress(second: Long) {
        scope.launch(Dispatchers.Main) {
            resetPlayerIfHaveError()
            // При нажатии на конец файла сразу переключаемся на следующий файл если он есть.
            // Если следущего файла нет прогатываем до конца.
            val duration = currentPlayer.duration / 1000
            if (second == duration && !currentPlayer.hasNextMediaItem()) {
                currentPlayer.seekTo(currentPlayer.duration)
            } else {
                val second = second.mapToMilliSecond()
                currentPlayer.seekTo(second)
            }
            emitPlayInfo()
        }
    }

    override fun goToNext() {
        scope.launch(Dispatchers.Main) {
            resetPlayerIfHaveError()
            currentPlayer.seekToNext()
            emitPlayInfo()
        }
    }

    override fun goToPrevious() {
        scope.launch(Dispatchers.Main) {
            resetPlayerIfHaveError()
            currentPlayer.seekToPrevious()
            emitPlayInfo()
        }
    }

    override fun goToFile(mediaItemIndex: Int) {
        scope.launch(Dispatchers.Main) {
            resetPlayerIfHaveError()
            currentPlayer.seekTo(mediaItemIndex, C.TIME_UNSET)
            emitPlayInfo()
        }
    }

    /**
     * If the direct cause is a ParserException, the error counts as PARSER. Otherwise the cause's
     * own cause is checked: a timeout counts as TIMEOUT, a bad HTTP response code or unknown host
     * counts as NETWORK_CONNECTION, and anything else, including a missing cause, counts as
     * UNKNOWN.
     */
    override fun onPlayerError(error: PlaybackException) {
        val playerError = when (val cause = error.cause) {
            is ParserException -> PlayerError.PARSER
            else -> when (cause?.cause) {
                is TimeoutException -> PlayerError.TIMEOUT
                is HttpDataSource.InvalidResponseCodeException,
                is UnknownHostException,
                -> PlayerError.NETWORK_CONNECTION
                else -> PlayerError.UNKNOWN
            }
        }
        proceedError(playerError)
    }

    /**
     * Stops the player first. Parse errors are not stored in playerErrorState, so later commands
     * do not try to recover from them.
     */
    private fun proceedError(error: PlayerError) {
        currentPlayer.stop()
        if (error != PlayerError.PARSER) {
            playerErrorState = error.toErrorType()
        }
        when (error) {
            PlayerError.TIMEOUT -> proceedError(PlayerErrorType.TIMEOUT)
            PlayerError.NETWORK_CONNECTION -> proceedError(PlayerErrorType.NETWORK_CONNECTION)
            PlayerError.DOWNLOAD_ERROR -> proceedError(PlayerErrorType.DOWNLOAD_ERROR)
            PlayerError.PARSER -> proceedParseError()
            PlayerError.UNKNOWN -> proceedUnknownError()
        }
    }

    /**
     * Prepares the player again and seeks to the end of the current item, so playback skips the
     * unreadable file and goes on from its end.
     */
    private fun proceedParseError() {
        currentPlayer.prepare()
        currentPlayer.seekTo(currentPlayer.duration)
        currentPlayer.play()
    }

    /**
     * If an error state is already recorded, the UNKNOWN error is only reported. Otherwise a new
     * URL is loaded for the current item, and playback restarts if that leaves no error state.
     */
    private fun proceedUnknownError() {
        scope.launch(Dispatchers.Main) {
            if (playerErrorState != null) {
                proceedError(PlayerErrorType.UNKNOWN)
                return@launch
            }

            changeUrlForCurrentItem()
            if (playerErrorState == null) {
                currentPlayer.prepare()
                currentPlayer.play()
            }
        }
    }

    /**
     * Needs a positive FILE_ID_EXTRA in the current metadata and a current item; otherwise it does
     * nothing. The URL is fetched on the IO dispatcher. A null result marks the state UNKNOWN and
     * reports a network error.
     */
    private suspend fun changeUrlForCurrentItem() {
        withContext(Dispatchers.Main) {
            val fileId = currentPlayer.mediaMetadata.extras?.getInt("FILE_ID_EXTRA", -1)
                ?.takeIf { it > 0 }
            val mediaItem = currentPlayer.currentMediaItem
            if (fileId == null || mediaItem == null) {
                return@withContext
            }
            val newUrl = withContext(Dispatchers.IO) {
                loadNewUrl(fileId)
            }
            if (newUrl == null) {
                playerErrorState = PlayerErrorType.UNKNOWN
                proceedError(PlayerErrorType.NETWORK_CONNECTION)
                return@withContext
            }
            // The position is saved before the item is replaced and sought to afterwards. The
            // rebuilt item keeps everything from the old one except its URI.
            val currentPosition = currentPlayer.currentPosition
            val newMediaItem = mediaItem.buildUpon().setUri(newUrl).build()
            currentPlayer.replaceMediaItem(currentPlayer.currentMediaItemIndex, newMediaItem)
            currentPlayer.seekTo(currentPosition)
        }
    }

    /**
     * A non-null value means a non-parse error stopped playback. It is checked before each control
     * command and by proceedUnknownError.
     */
    internal var playerErrorState: PlayerErrorType? = null

    /**
     * Observers receive, in order: not playing, a final PlayInfo snapshot, then the error. The
     * timer is stopped so no progress snapshot arrives after the error.
     */
    private fun proceedError(errorType: PlayerErrorType) {
        scope.launch {
            playerCallbackEvent.emit(PlayerCallback.Playing(isPlaying = false))
            stopTimer()
            emitPlayInfo()
            playerCallbackEvent.emit(PlayerCallback.Error(errorType))
        }
    }

    /**
     * Fires for any speed change on a player this object listens to, not only for calls to
     * setSpeed, so observers always see the player's actual speed.
     */
    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        scope.launch {
            playerCallbackEvent.emit(
                PlayerCallback.SpeedChanged(playbackParameters.speed.toSpeedState()),
            )
        }
    }

    override fun setSpeed(state: PlayerSpeed) {
        currentPlayer.setPlaybackSpeed(state.toPlaybackSpeed())
    }

    /**
     * Listeners are removed from the cast player before it is released, so no callbacks come in
     * after release.
     */
    override fun release() {
        exoPlayer.release()
        castPlayer?.setSessionAvailabilityListener(null)
        castContext?.result?.sessionManager?.removeSessionManagerListener(castSessionManagerListener)
        castPlayer?.release()
        castPlayer = null
        castContext = null
    }

    override fun isPlayerIdle(): Boolean {
        return currentPlayer.playbackState == Player.STATE_IDLE
    }

    /**
     * Only READY and ENDED cause callbacks; idle and buffering states are ignored.
     */
    @SuppressLint("SwitchIntDef")
    override fun onPlaybackStateChanged(playbackState: Int) {
        scope.launch {
            when (playbackState) {
                Player.STATE_READY -> emitPlayInfo()
                // The playlist ends only after its last chapter
                Player.STATE_ENDED -> {
                    emitPlayInfo()
                    playerCallbackEvent.emit(PlayerCallback.LastChapterFinished)
                }
            }
        }
    }

    /**
     * Reads player state, so callers go through the main dispatcher, as emitPlayInfo does. For
     * example, position 30000 ms of 120000 ms gives progress 0.25, and a buffered percentage of 40
     * gives 0.4. fileId is -1 when there are no metadata extras.
     */
    override fun getPlayInfo() = PlayInfoData(
        position = currentPlayer.currentPosition,
        duration = currentPlayer.duration,
        fileId = currentPlayer.mediaMetadata.extras?.getInt("FILE_ID_EXTRA", -1) ?: -1,
        fileTitle = currentPlayer.mediaMetadata.subtitle?.toString().orEmpty(),
        progress = currentPlayer.currentPosition / currentPlayer.duration.toFloat(),
        streamLoadedProgress = currentPlayer.bufferedPercentage / 100f,
    )

    /**
     * Controls the timer whenever the player starts or stops, even when that change did not come
     * from play() or pause().
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        scope.launch {
            playerCallbackEvent.emit(PlayerCallback.Playing(isPlaying))

            if (isPlaying) {
                startTimer()
            } else {
                stopTimer()
            }
        }
    }

    /**
     * Does nothing when there is no error state. For UNKNOWN it first loads a new URL. prepare is
     * called only if playerErrorState is null after that step.
     */
    private suspend fun resetPlayerIfHaveError() {
        withContext(Dispatchers.Main) {
            if (playerErrorState == null) {
                return@withContext
            }
            if (playerErrorState == PlayerErrorType.UNKNOWN) {
                changeUrlForCurrentItem()
            }
            if (playerErrorState == null) {
                currentPlayer.prepare()
            }
        }
    }

    /**
     * Cancelling any existing job first keeps at most one loop running. The loop sends a snapshot
     * immediately and runs until stopTimer cancels it.
     */
    private fun startTimer() {
        if (timerJob != null) stopTimer()
        // Emits the playback progress every 500 ms.
        timerJob = scope.launch {
            while (true) {
                emitPlayInfo()
                delay(500L)
            }
        }
    }

    internal fun stopTimer() {
        timerJob?.cancel()
        timerJob = null
    }

    /**
     * The snapshot is taken on the main dispatcher, and the emit may then suspend while the flow's
     * buffer is full.
     */
    internal suspend fun emitPlayInfo() {
        playerCallbackEvent.emit(
            PlayerCallback.PlayInfo(
                withContext(Dispatchers.Main) { getPlayInfo() },
            ),
        )
    }

    /**
     * The listener is added only after every flow exists, because player callbacks emit to them.
     */
    init {
        this.applicationContext = applicationContext
        this.exoPlayer = exoPlayer
        this.scope = scope
        this.dataSourceProvider = dataSourceProvider
        this.inputApi = inputApi
        this.mediaItems = emptyList()
        this.currentPlayer = exoPlayer

        val event = MutableSharedFlow<PlayerCallback>(
            replay = 1,
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.SUSPEND,
        )
        this.playerCallbackEvent = event
        val flow = flow<Unit>(FlowType.REPLAY)
        this.playerCastEvent = flow
        val onEach = event.asSharedFlow().onEach { }
        this.playerCallback = onEach
        val onEach1 = playerCastEvent.observe().onEach { }
        this.playerCast = onEach1
        // On cast session events, records the cast player's current item index so setCurrentPlayer
        // can resume from it.
        this.castSessionManagerListener = CastSessionManagerListener {
            currentMediaItemIndex = castPlayer?.currentMediaItemIndex
        }
        exoPlayer.addListener(this)
        scope.launch(Dispatchers.Main) {
            // Cast is set up only when the Cast API is available. The CastPlayer is created after
            // the shared CastContext task completes, with a 15 s seek-back and 30 s seek-forward
            // step.
            if (CastUtils.isCastApiAvailable(applicationContext)) {
                castContext = CastContext.getSharedInstance(
                    this@AudioPlayerImpl.applicationContext,
                    Dispatchers.Main.asExecutor(),
                ).addOnCompleteListener { task ->
                    task.result?.sessionManager?.addSessionManagerListener(
                        castSessionManagerListener,
                    )
                    castPlayer = CastPlayer(
                        task.result,
                        DefaultMediaItemConverter(),
                        15000L,
                        30000L,
                    ).also { castPlayer ->
                        castPlayer.addListener(this@AudioPlayerImpl)
                    }
                    // From here on, starting or ending a Cast session switches currentPlayer
                    // between the two players.
                    castPlayer?.setSessionAvailabilityListener(CastAvailabilityListener())
                }
            }
        }
    }

    /**
     * Passes the player in use right now; after a later switch, the caller needs to ask again, for
     * example when playerCast emits.
     */
    override fun setPlayerForService(setPlayer: (Player) -> Unit) {
        setPlayer(currentPlayer)
    }

    private enum class PlayerError {
        TIMEOUT,
        NETWORK_CONNECTION,
        DOWNLOAD_ERROR,
        PARSER,
        UNKNOWN,
        ;

        /**
         * Parse and unknown errors both map to the UNKNOWN type.
         */
        fun toErrorType(): PlayerErrorType = when (this) {
            TIMEOUT -> PlayerErrorType.TIMEOUT
            NETWORK_CONNECTION -> PlayerErrorType.NETWORK_CONNECTION
            DOWNLOAD_ERROR -> PlayerErrorType.DOWNLOAD_ERROR
            PARSER, UNKNOWN -> PlayerErrorType.UNKNOWN
        }
    }

    /**
     * When a session starts, playback moves to castPlayer (nothing happens if it is still null);
     * when the session ends, it moves back to exoPlayer.
     */
    private inner class CastAvailabilityListener : SessionAvailabilityListener {
        override fun onCastSessionAvailable() {
            setCurrentPlayer(castPlayer)
        }

        override fun onCastSessionUnavailable() {
            setCurrentPlayer(exoPlayer)
        }
    }
}
