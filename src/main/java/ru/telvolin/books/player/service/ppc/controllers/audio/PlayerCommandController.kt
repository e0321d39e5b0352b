/*
 * Routes player commands to the audio player and logs an analytics event for most of them, tagged
 * with the audio content currently loaded. create() nests three collectors. Whenever new audio
 * content arrives, collectLatest cancels the inner collection and restarts it. Likewise, each new
 * player callback restarts command collection. Commands are handled on the main dispatcher.
 * Play/pause picks its analytics event from the player screen state before toggling playback.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.player.di.api.PlayerAnalyticsApi
import ru.telvolin.books.player.entity.ContentData
import ru.telvolin.books.player.service.player.AudioPlayer
import ru.telvolin.books.player.service.player.PlayerCallback
import ru.telvolin.books.player.service.ppc.controllers.PlayerController
import ru.telvolin.books.player.service.ppc.producers.PlayerScreenState
import ru.telvolin.books.player.service.ppc.providers.AudioDataObserveProvider
import ru.telvolin.books.player.service.ppc.providers.PlayerCommand
import ru.telvolin.books.player.service.ppc.providers.PlayerCommandObserveProvider
import ru.telvolin.books.player.service.ppc.providers.PlayerScreenStateObserveProvider

class PlayerCommandController(
    private val provider: PlayerCommandObserveProvider,
    private val audioPlayer: AudioPlayer,
    private val analyticsApi: PlayerAnalyticsApi,
    private val audioDataObserveProvider: AudioDataObserveProvider,
    private val playerStateObserveProvider: PlayerScreenStateObserveProvider,
) : PlayerController {

    /**
     * Values from the content state that are not AudioData are filtered out, so they leave the
     * last audio content in effect. Only the latest content and callback pair receives commands.
     */
    override suspend fun create(): Unit = audioDataObserveProvider
        .state
        .filterIsInstance<ContentData.AudioData>()
        .map { it.content }
        .collectLatest { authorAudioPlayerContent ->
            audioPlayer.playerCallback.collectLatest { playerCallback ->
                provider.event.collect { playerCommand ->
                    withContext(Dispatchers.Main) {
                        when (playerCommand) {
                            is PlayerCommand.GoToPrevious -> {
                                // The analytics call precedes the player action in every branch
                                // that logs, so the event reflects the state before the action.
                                analyticsApi.onPreviousPartClick(authorAudioPlayerContent)
                                audioPlayer.goToPrevious()
                            }
                            is PlayerCommand.GoToNext -> {
                                analyticsApi.onNextPartClick(authorAudioPlayerContent)
                                audioPlayer.goToNext()
                            }
                            is PlayerCommand.SeekBackward -> {
                                analyticsApi.seekBackward(authorAudioPlayerContent)
                                audioPlayer.seekBack()
                            }

                            is PlayerCommand.SeekForward -> {
                                analyticsApi.seekForward(authorAudioPlayerContent)
                                audioPlayer.seekForward()
                            }
                            is PlayerCommand.PlayPause -> {
                                playPause(authorAudioPlayerContent, playerCallback)
                            }
                            is PlayerCommand.GoToFile -> {
                                // Only the GoToFile and Release branches skip analytics entirely.
                                audioPlayer.goToFile(playerCommand.mediaItemIndex)
                            }
                            is PlayerCommand.UpdateProgress -> {
                                analyticsApi.onProgressChanged(authorAudioPlayerContent)
                                audioPlayer.updateProgress(playerCommand.newSecond)
                            }
                            is PlayerCommand.Release -> {
                                audioPlayer.release()
                            }
                        }
                    }
                }
            }
        }

    private fun playPause(
        content: MediaContentWithAuthors,
        playerCallback: PlayerCallback,
    ) {
        // This value is read before playPause() toggles playback, so it describes the state at the
        // moment of the tap. For example, true in EXPANDED logs a pause click.
        val isPlaying = audioPlayer.isPlaying()
        when (playerStateObserveProvider.state.value) {
            // The mini player logs a single event carrying the isPlaying flag, instead of separate
            // play and pause events.
            PlayerScreenState.COLLAPSED -> analyticsApi.tapOnPlayBtnOnMiniPlayer(content, isPlaying)
            PlayerScreenState.EXPANDED -> {
                if (isPlaying) analyticsApi.onPauseClick(content)
                else analyticsApi.onPlayClick(content)
            }
            else -> { /* other states send no analytics event */ }
        }
        // Playback toggles in every screen state, including those that log nothing.
        audioPlayer.playPause()
    }
}
