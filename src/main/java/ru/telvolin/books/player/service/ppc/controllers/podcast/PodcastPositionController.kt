/*
 * Saves the listening position of a podcast episode in two ways while the controller runs. Each
 * play-info callback with a positive file id is turned into a position and stored locally at once.
 * A merged stream of playback, command, screen-state and destroy events is debounced, and after a
 * quiet period the position read from the player is sent through setAudioPositionWithPodcast. Both
 * paths build the record in getCurrentAudioPosition, which pairs the player's file id and second
 * offset with the current episode's id, parent id and number in parent.
 */
package ru.telvolin.books.player.service.ppc.controllers.podcast

import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.telvolin.books.entity.pojo.book.audiobook.AudioPosition
import ru.telvolin.books.player.di.api.PlayerInputApi
import ru.telvolin.books.player.entity.ContentData
import ru.telvolin.books.player.entity.PlayInfoData
import ru.telvolin.books.player.service.player.AudioPlayer
import ru.telvolin.books.player.service.player.PlayerCallback
import ru.telvolin.books.player.service.ppc.controllers.PlayerController
import ru.telvolin.books.player.service.ppc.providers.AudioDataObserveProvider
import ru.telvolin.books.player.service.ppc.providers.FullObserveProvider
import ru.telvolin.books.player.service.ppc.providers.LifecycleEvent
import ru.telvolin.books.player.service.ppc.providers.LifecycleObserveProvider
import ru.telvolin.books.player.service.ppc.providers.PlayerCommandObserveProvider
import ru.telvolin.books.player.service.ppc.providers.PlayerInfoObserveProvider
import ru.telvolin.books.player.service.ppc.providers.PlayerInfoState
import ru.telvolin.books.player.service.ppc.providers.PlayerScreenStateObserveProvider

class PodcastPositionController(
    private val audioPlayer: AudioPlayer,
    private val inputApi: PlayerInputApi,
    private val audioDataProvider: AudioDataObserveProvider,
    private val fullProvider: FullObserveProvider,
    private val lifecycleObserveProvider: LifecycleObserveProvider,
    private val playerCommandObserveProvider: PlayerCommandObserveProvider,
    private val playerScreenStateObserveProvider: PlayerScreenStateObserveProvider,
    private val playerInfoObserveProvider: PlayerInfoObserveProvider
) : PlayerController {

    private companion object {
        /**
         * Quiet period in milliseconds for the debounce: a save happens only after 3000 ms with no
         * new event, so a burst of commands or screen changes yields one save.
         */
        const val DELAY_SAVE_POSITION = 3000L
    }

    /**
     * Suspends until both collectors end, because coroutineScope waits for its children;
     * cancelling the caller's coroutine stops both.
     */
    override suspend fun create() {
        coroutineScope {
            launch {
                // Passes the info carried by the callback instead of asking the player, so each
                // qualifying event is stored without delay; a null result from a non-positive
                // position is dropped by mapNotNull.
                audioPlayer.playerCallback
                    .filterIsInstance<PlayerCallback.PlayInfo>()
                    .filter { it.info.fileId > 0 }
                    .mapNotNull { getCurrentAudioPosition(it.info) }
                    .collect { podcastData ->
                        inputApi.setLocalAudioPositionWithPodcast(
                            audioPosition = podcastData.audioPosition,
                            podcastId = podcastData.podcastId,
                            numberInParent = podcastData.numberInParent
                        )
                    }
            }

            launch {
                // Any of the four sources restarts the debounce timer; the emitted value itself is
                // ignored, since the position is read afresh afterwards.
                merge(
                    audioPlayer.playerCallback.filterIsInstance<PlayerCallback.Playing>(),
                    playerCommandObserveProvider.event,
                    playerScreenStateObserveProvider.state.dropWhile {
                        // Screen-state values are dropped until the first one seen while player
                        // info is PlayerInfo; from then on every value passes, even if the info
                        // state later changes.
                        playerInfoObserveProvider.state.value !is PlayerInfoState.PlayerInfo
                    },
                    lifecycleObserveProvider.state.filter { it == LifecycleEvent.ON_DESTROY }
                )
                    .debounce(DELAY_SAVE_POSITION)
                    .mapNotNull { getCurrentAudioPosition() }
                    .collect { podcastData ->
                        inputApi.setAudioPositionWithPodcast(
                            audioPosition = podcastData.audioPosition,
                            podcastId = podcastData.podcastId,
                            numberInParent = podcastData.numberInParent
                        )
                    }
            }
        }
    }

    /**
     * With info null, the play info is read from the player on the main dispatcher. The method
     * suspends until the audio data state yields an Episode. Example: fileId 7 with positionInSec
     * 0 gives null and nothing is stored, while fileId 7 at 42 s gives a position of 42 for the
     * episode.
     */
    private suspend fun getCurrentAudioPosition(info: PlayInfoData? = null): AudioPositionWithPodcast? {
        val episodeContentData = audioDataProvider.state.filterIsInstance<ContentData.Episode>().first()
        val isFull = fullProvider.state.first()
        val playInfo = info ?: withContext(Dispatchers.Main) { audioPlayer.getPlayInfo() }

        return if (playInfo.fileId > 0 && playInfo.positionInSec > 0) AudioPositionWithPodcast(
            audioPosition = AudioPosition(
                episodeContentData.content.id,
                playInfo.fileId,
                playInfo.positionInSec.toInt(),
                isFull
            ),
            podcastId = episodeContentData.content.parentId,
            numberInParent = episodeContentData.content.numberInParent
        ) else null
    }

    /**
     * Carries what both input API calls need: the position plus the episode's parent id and number
     * in parent.
     */
    data class AudioPositionWithPodcast(
        val audioPosition: AudioPosition,
        val podcastId: Int,
        val numberInParent: Int
    )
}
