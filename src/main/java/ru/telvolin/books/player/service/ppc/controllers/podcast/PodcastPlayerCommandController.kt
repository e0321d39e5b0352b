/*
 * Turns player commands into playback actions for podcast episodes, and moves to the next episode
 * when the player reports that the last chapter has finished. create pairs the current episode
 * with the loaded episode list and handles each command against that pair. proceedPrevious and
 * proceedNext find the neighbouring entry in the list, load its resume position through
 * getLastPosition, and emit a new Episode to the audio data event provider. proceedNext also asks
 * for another page when few episodes remain after the current one.
 */
package ru.telvolin.books.player.service.ppc.controllers.podcast

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.telvolin.books.entity.pojo.book.audiobook.AudioPosition
import ru.telvolin.books.entity.pojo.cards.PodcastEpisode
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.player.di.api.PlayerAnalyticsApi
import ru.telvolin.books.player.di.api.PlayerInputApi
import ru.telvolin.books.player.entity.ContentData
import ru.telvolin.books.player.service.player.AudioPlayer
import ru.telvolin.books.player.service.player.PlayerCallback
import ru.telvolin.books.player.service.ppc.controllers.PlayerController
import ru.telvolin.books.player.service.ppc.producers.PlayerScreenState
import ru.telvolin.books.player.service.ppc.providers.AudioDataEventProvider
import ru.telvolin.books.player.service.ppc.providers.AudioDataObserveProvider
import ru.telvolin.books.player.service.ppc.providers.EpisodesInfo
import ru.telvolin.books.player.service.ppc.providers.LoadingPositionEventProvider
import ru.telvolin.books.player.service.ppc.providers.LoadingState
import ru.telvolin.books.player.service.ppc.providers.PlayerCommand
import ru.telvolin.books.player.service.ppc.providers.PlayerCommandObserveProvider
import ru.telvolin.books.player.service.ppc.providers.PlayerInfoObserveProvider
import ru.telvolin.books.player.service.ppc.providers.PlayerInfoState
import ru.telvolin.books.player.service.ppc.providers.PlayerScreenStateObserveProvider
import ru.telvolin.books.player.service.ppc.providers.PodcastEpisodeListObserveProvider
import ru.telvolin.books.player.service.ppc.providers.PodcastNextPageEventProvider

class PodcastPlayerCommandController(
    private val provider: PlayerCommandObserveProvider,
    private val audioPlayer: AudioPlayer,
    private val analyticsApi: PlayerAnalyticsApi,
    private val audioDataObserveProvider: AudioDataObserveProvider,
    private val audioDataEventProvider: AudioDataEventProvider,
    private val podcastEpisodeListObserveProvider: PodcastEpisodeListObserveProvider,
    private val playerInfoObserveProvider: PlayerInfoObserveProvider,
    private val podcastNextPageEventProvider: PodcastNextPageEventProvider,
    private val playerStateObserveProvider: PlayerScreenStateObserveProvider,
    private val loadingPositionProvider: LoadingPositionEventProvider,
    private val inputApi: PlayerInputApi
) : PlayerController {

    /**
     * Returns only when both child coroutines end, because coroutineScope waits for its children;
     * cancelling the caller stops both.
     */
    override suspend fun create() {
        coroutineScope {
            launch {
                // No command is handled until an Episode has appeared in the audio data and the
                // list has emitted, because combine needs a value from each source. collectLatest
                // cancels the running command collection on every change and starts a new one, so
                // each command sees the newest episode and list.
                combine(
                    audioDataObserveProvider.state.filterIsInstance<ContentData.Episode>(),
                    podcastEpisodeListObserveProvider.state
                ) { episode, episodesInfo ->
                    EpisodeWithInfo(episode, episodesInfo)
                }
                    .collectLatest { episodeData ->
                        provider.event.collect { command ->
                            withContext(Dispatchers.Main) {
                                // Commands run one at a time on the main dispatcher, since collect
                                // waits for each block to finish before taking the next command.
                                when (command) {
                                    is PlayerCommand.GoToPrevious -> proceedPrevious(
                                        episodeData.episodesInfo,
                                        episodeData.episode
                                    )
                                    is PlayerCommand.GoToNext -> proceedNext(
                                        episodeData.episodesInfo,
                                        episodeData.episode
                                    )
                                    is PlayerCommand.PlayPause -> playPause(
                                        content = episodeData.episode.content,
                                        isPlaying = audioPlayer.isPlaying()
                                    )
                                    is PlayerCommand.GoToFile -> audioPlayer.goToFile(command.mediaItemIndex)
                                    is PlayerCommand.Release -> audioPlayer.release()
                                    is PlayerCommand.UpdateProgress -> {
                                        // Analytics is called before the player acts, in the same
                                        // order as the seek commands below.
                                        analyticsApi.onProgressChanged(episodeData.episode.content)
                                        audioPlayer.updateProgress(command.newSecond)
                                    }
                                    is PlayerCommand.SeekBackward -> {
                                        analyticsApi.seekBackward(
                                            episodeData.episode.content
                                        )
                                        audioPlayer.seekBack()
                                    }
                                    is PlayerCommand.SeekForward -> {
                                        analyticsApi.seekForward(
                                            episodeData.episode.content
                                        )
                                        audioPlayer.seekForward()
                                    }
                                }
                            }
                        }
                    }
            }
            // Auto-advance after the last chapter finishes. The list and the current episode are
            // read at the moment of each finish event.
            launch {
                // collectLatest drops an advance that is still in progress, for example while a
                // resume position is loading, if another finish event arrives.
                audioPlayer.playerCallback.filterIsInstance<PlayerCallback.LastChapterFinished>()
                    .collectLatest {
                        val info = podcastEpisodeListObserveProvider.state.first()
                        // Suspends until the audio data holds an Episode.
                        val episode = audioDataObserveProvider.state.filterIsInstance<ContentData.Episode>().first()
                        proceedNext(info, episode)
                    }
            }
        }
    }

    private suspend fun proceedPrevious(
        episodesInfo: EpisodesInfo,
        currentEpisode: ContentData.Episode
    ) {
        // indexOf gives -1 when the content is not in the list, so getOrNull gets -2 and returns
        // null. It also returns null for -1 when the current episode is first.
        val currentIndex = episodesInfo.episodes.indexOf(currentEpisode.content)
        val prevEpisode = episodesInfo.episodes.getOrNull(currentIndex - 1)
        // если больше 1 секунды, то перемещаемся в начало
        val positionInSec =
            playerInfoObserveProvider.state.filterIsInstance<PlayerInfoState.PlayerInfo>()
                .first().info.positionInSec
        // Example: at 5 seconds the player's goToPrevious runs and analytics names the current
        // episode. At 0 or 1 second the previous list entry is loaded instead, or nothing happens
        // and no analytics is sent if there is none.
        if (positionInSec > 1) {
            analyticsApi.onPreviousPartClick(currentEpisode.content)
            audioPlayer.goToPrevious()
        } else {
            if (prevEpisode == null) return
            val lastPosition = getLastPosition(prevEpisode)
            analyticsApi.onPreviousPartClick(prevEpisode)
            // The emitted Episode is marked to play when ready, without opening the player screen,
            // and startTime is the wall-clock time of emission.
            audioDataEventProvider.emit(
                ContentData.Episode(
                    content = prevEpisode,
                    playWhenReady = true,
                    isNeedOpenPlayerScreen = false,
                    startTime = System.currentTimeMillis(),
                    lastPosition = lastPosition,
                )
            )
        }
    }

    private fun playPause(content: MediaContentWithAuthors, isPlaying: Boolean) {
        // COLLAPSED sends the mini player event, EXPANDED sends play or pause, and other states
        // send nothing, though playback still toggles below. isPlaying was read before the toggle,
        // so a press while playing logs onPauseClick.
        when (playerStateObserveProvider.state.value) {
            PlayerScreenState.COLLAPSED -> {
                analyticsApi.tapOnPlayBtnOnMiniPlayer(content, isPlaying)
            }
            PlayerScreenState.EXPANDED -> {
                if (isPlaying) {
                    analyticsApi.onPauseClick(content)
                } else {
                    analyticsApi.onPlayClick(content)
                }
            }
            else -> Unit
        }
        audioPlayer.playPause()
    }

    private suspend fun proceedNext(
        episodesInfo: EpisodesInfo,
        currentEpisode: ContentData.Episode
    ) {
        val currentIndex = episodesInfo.episodes.indexOf(currentEpisode.content)
        // If the current content is not in the list, index -1 makes this the first entry.
        val nextEpisode = episodesInfo.episodes.getOrNull(currentIndex + 1)
        // Example: with 30 entries loaded, the current one at index 12 and a totalCount of 50, 18
        // remain, so a page is requested. At index 5, 25 remain, so no page is requested.
        if (episodesInfo.episodes.size - currentIndex < 20 && episodesInfo.episodes.size < episodesInfo.totalCount) {
            podcastNextPageEventProvider.emit(Unit)
        }
        // The page request above is still sent when the current entry is the last one loaded, and
        // then nothing plays.
        if (nextEpisode == null) return
        analyticsApi.onNextPartClick(nextEpisode)
        val lastPosition = getLastPosition(nextEpisode)
        audioDataEventProvider.emit(
            ContentData.Episode(
                content = nextEpisode,
                playWhenReady = true,
                isNeedOpenPlayerScreen = false,
                startTime = System.currentTimeMillis(),
                lastPosition = lastPosition,
            )
        )
    }

    /**
     * Called for both the previous and the next entry, whatever the parameter name says.
     */
    private suspend fun getLastPosition(prevEpisode: PodcastEpisode): AudioPosition? {
        // Observers of loadingPositionProvider see Loading and Loaded around the stored-position
        // lookup.
        loadingPositionProvider.emit(LoadingState.Loading)
        // A stored position from inputApi is used first, the episode's own audioPosition is the
        // fallback, and both may be null.
        var lastPosition = inputApi.loadAudioPosition(prevEpisode.id, true) ?: prevEpisode.audioPosition
        loadingPositionProvider.emit(LoadingState.Loaded)
        // A position at or past the file length becomes null. With 1800 seconds, an offset of 1800
        // is dropped and 1799 is kept. A null offset counts as 0.
        if ((lastPosition?.offset ?: 0) >= prevEpisode.fileInfo.seconds) {
            lastPosition = null
        }
        return lastPosition
    }
}
