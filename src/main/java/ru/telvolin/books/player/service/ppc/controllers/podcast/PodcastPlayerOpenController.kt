/*
 * Drives podcast playback from three observed streams. Each new episode or full-mode change
 * reloads the player, the first episode seen is reported once to analytics, and each lifecycle
 * stop marks the player closed. For each change the collector decides whether playback should
 * continue, builds media items from a URL loaded for the episode's file, and hands them to
 * AudioPlayer at the saved offset. AudioPlayer calls are made on Dispatchers.Main, while the URL
 * load runs in the caller's context.
 */
package ru.telvolin.books.player.service.ppc.controllers.podcast

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.telvolin.books.core.utils.mapByPredicate
import ru.telvolin.books.player.di.api.PlayerAnalyticsApi
import ru.telvolin.books.player.di.api.PlayerInputApi
import ru.telvolin.books.player.entity.ContentData
import ru.telvolin.books.player.service.player.AudioPlayer
import ru.telvolin.books.player.service.ppc.controllers.PlayerController
import ru.telvolin.books.player.service.ppc.providers.AudioDataObserveProvider
import ru.telvolin.books.player.service.ppc.providers.FullObserveProvider
import ru.telvolin.books.player.service.ppc.providers.LifecycleEvent
import ru.telvolin.books.player.service.ppc.providers.LifecycleObserveProvider
import ru.telvolin.books.player.service.ppc.providers.PlayerState
import ru.telvolin.books.player.service.ppc.providers.PlayerStateEventProvider

class PodcastPlayerOpenController(
    private val lifecycleObserveProvider: LifecycleObserveProvider,
    private val podcastMediaItemsProvider: PodcastMediaItemsProvider,
    private val audioDataObserveProvider: AudioDataObserveProvider,
    private val fullObserveProvider: FullObserveProvider,
    private val playerStateProvider: PlayerStateEventProvider,
    private val analyticsApi: PlayerAnalyticsApi,
    private val inputApi: PlayerInputApi,
    private val audioPlayer: AudioPlayer
) : PlayerController {

    /**
     * Suspends until all three child coroutines finish, so it does not return while the two
     * collectors are still running.
     */
    override suspend fun create() {
        coroutineScope {
            launch {
                // Runs once: it waits for the first full flag and the first Episode value, ignores
                // other ContentData kinds, and reports the start a single time.
                val fullState = fullObserveProvider.state.first()
                val episode = audioDataObserveProvider.state.filterIsInstance<ContentData.Episode>().first()
                analyticsApi.onPlayContentStart(
                    content = episode.content,
                    isFull = fullState,
                    startSessionTime = episode.startTime
                )
            }

            launch {
                // combine emits only after both flows have produced a value, then again whenever
                // either changes. distinctUntilChanged on each source stops repeated equal values
                // from reopening the player.
                audioDataObserveProvider.state
                    .filterIsInstance<ContentData.Episode>()
                    .distinctUntilChanged()
                    .combine(fullObserveProvider.state.distinctUntilChanged()) { a, b ->
                        EpisodeFullState(a, b)
                    }
                    .mapByPredicate(
                        mapper = { a, b -> a to b }
                    ).collect { (data, fullState) ->
                        val (audioData, oldFullState) = data?.audioData to data?.fullState
                        val (newEpisode, newFullState) = fullState.audioData to fullState.fullState

                        analyticsApi.changeScreenForEpisode(newEpisode.content)
                        playerStateProvider.emit(PlayerState.OPEN)
                        val isNeedStart = withContext(Dispatchers.Main) {
                            val audioDataF: ContentData.Episode? = audioData
                            // Leaving full mode on the same episode keeps playback paused
                            return@withContext if (audioDataF == newEpisode && oldFullState == true && !newFullState) {
                                false
                            } else if (!audioPlayer.isPlayerIdle() && audioDataF == newEpisode) {
                                audioPlayer.isPlaying()
                            } else {
                                // A different episode, or an idle player, falls back to the
                                // episode's own playWhenReady flag.
                                newEpisode.playWhenReady
                            }
                        }
                        // Reloads the player even when the episode is unchanged, for example when
                        // only the full flag flipped.
                        tryOpenPlayer(
                            isNeedStart = isNeedStart,
                            episode = fullState.audioData
                        )
                        // Reports the episode id with the new full flag only after the player has
                        // been loaded.
                        inputApi.refreshUpdateTime(
                            newEpisode.content.id,
                            newFullState
                        )
                    }
            }

            launch {
                lifecycleObserveProvider.state
                    .filter { it == LifecycleEvent.ON_STOP }
                    .collect {
                        // Each ON_STOP emits CLOSE, and a later episode or full-flag change emits
                        // OPEN again.
                        playerStateProvider.emit(PlayerState.CLOSE)
                    }
            }
        }
    }

    @OptIn(UnstableApi::class)
    private suspend fun tryOpenPlayer(
        isNeedStart: Boolean,
        episode: ContentData.Episode
    ) {
        // Pausing before the URL load keeps the previous item from playing on while the new one is
        // being prepared.
        withContext(Dispatchers.Main) {
            if (!isNeedStart) {
                audioPlayer.pause()
            }
        }

        // Pairs the episode with the URL loaded for its file id. The await keeps this step
        // sequential before the media items are built.
        val urlData = coroutineScope {
            async {
                episode to inputApi.loadUrlByFileId(episode.content.fileInfo.fileId)
            }.await()
        }

        val mediaItems = podcastMediaItemsProvider.getMediaItems(
            episode = urlData.first,
            url = urlData.second.orEmpty()
        )

        val lastPosition = episode.lastPosition
        // offset is scaled by TO_MS, so an offset of 90 starts at 90000 ms. With no saved
        // position, playback starts at 0.
        val position = if (lastPosition != null) (lastPosition.offset * TO_MS) else 0L
        withContext(Dispatchers.Main) {
            // Loads the new items starting from the first one at the computed position. play is
            // called only after the items are in place.
            audioPlayer.addMediaItemList(mediaItems = mediaItems, playingIndex = 0, positionMs = position)
            if (isNeedStart) {
                audioPlayer.play()
            }
        }
    }

    companion object {
        private const val TO_MS = 1000L
    }
}
