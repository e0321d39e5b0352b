/*
 * Builds player-info states for a podcast from the episode list and the audio player's callbacks,
 * and republishes them through the event providers. create runs three collectors in one scope. The
 * first merges episodes with player callbacks into a PlayerInfoState and emits it to
 * playerInfoEventProvider. The second reads playerInfoObserveProvider and forwards distinct play
 * states to playStateEventProducer. The third combines that observed state with the
 * loading-position state and forces LOADING while loading is in progress. toProducerModel uses the
 * episode list to derive the time left, whether neighbouring episodes exist and the progress
 * through the whole podcast.
 */
package ru.telvolin.books.player.service.ppc.controllers.podcast

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ru.telvolin.books.entity.pojo.cards.PodcastEpisode
import ru.telvolin.books.player.di.api.PlayerInputApi
import ru.telvolin.books.player.entity.PlayInfoData
import ru.telvolin.books.player.entity.PlayState
import ru.telvolin.books.player.service.player.AudioPlayer
import ru.telvolin.books.player.service.player.PlayerCallback
import ru.telvolin.books.player.service.ppc.controllers.PlayerController
import ru.telvolin.books.player.service.ppc.producers.PlayStateEventProducer
import ru.telvolin.books.player.service.ppc.providers.LoadingPositionObserveProvider
import ru.telvolin.books.player.service.ppc.providers.LoadingState
import ru.telvolin.books.player.service.ppc.providers.PlayerInfoData
import ru.telvolin.books.player.service.ppc.providers.PlayerInfoEventProvider
import ru.telvolin.books.player.service.ppc.providers.PlayerInfoObserveProvider
import ru.telvolin.books.player.service.ppc.providers.PlayerInfoState
import ru.telvolin.books.player.service.ppc.providers.PodcastEpisodeListObserveProvider

/**
 * Контроль инфо проигрывания подкаста и состояния плеера.
 */
class PodcastPlayerInfoController(
    private val audioPlayer: AudioPlayer,
    private val playerInfoObserveProvider: PlayerInfoObserveProvider,
    private val playStateEventProducer: PlayStateEventProducer,
    private val playerInfoEventProvider: PlayerInfoEventProvider,
    private val podcastEpisodeListObserveProvider: PodcastEpisodeListObserveProvider,
    private val loadingPositionObserveProvider: LoadingPositionObserveProvider,
    private val playerInputApi: PlayerInputApi,
) : PlayerController {

    override suspend fun create() {
        // coroutineScope suspends until all three launched collectors finish, so create does not
        // return while any subscription is still collecting.
        coroutineScope {
            // Подписка на инфо проигрывания
            launch {
                // These locals live across calls of the combine lambda and keep the latest flags
                // and info, because each callback reports only one kind of event.
                var isBuffering = false
                var isPlaying = false
                var latestPlayInfo: PlayerInfoData? = null

                // filterNotNull holds back all output until an episode list exists. After that, a
                // new list or a new callback re-runs the lambda, but latestPlayInfo is rebuilt
                // only on a PlayInfo callback.
                podcastEpisodeListObserveProvider.state
                    .filterNotNull()
                    .combine(audioPlayer.playerCallback) { episodes, playerCallback ->
                        when (playerCallback) {
                            is PlayerCallback.Ready -> isBuffering = false
                            is PlayerCallback.Buffering -> isBuffering = true
                            is PlayerCallback.PlayInfo -> {
                                // The download flag later decides how loadedSeconds is computed in
                                // toProducerModel.
                                val isFileDownload = playerInputApi.isFileDownload(playerCallback.info.fileId.toString())
                                latestPlayInfo = playerCallback.info.toProducerModel(episodes.episodes, isFileDownload)
                            }
                            is PlayerCallback.Playing -> {
                                // A Playing event also clears buffering, so the state does not
                                // stay LOADING if no Ready event arrives.
                                isBuffering = false
                                isPlaying = playerCallback.isPlaying
                            }
                            else -> Unit
                        }

                        val playInfo = latestPlayInfo
                        if (playInfo != null) {
                            // Buffering takes priority: buffering together with playing gives
                            // LOADING, and only when both are false is the state PAUSE.
                            val playState = when {
                                isBuffering -> PlayState.LOADING
                                isPlaying -> PlayState.PLAY
                                else -> PlayState.PAUSE
                            }
                            PlayerInfoState.PlayerInfo(playState, playInfo)
                        } else {
                            // Stays Initial until the first PlayInfo callback, even if Playing or
                            // Buffering events arrived earlier.
                            PlayerInfoState.Initial
                        }
                    }
                    .distinctUntilChanged()
                    .collect(playerInfoEventProvider::emit)
            }
            // Подписка на события изменения стейта плеера
            launch {
                // Initial states are skipped because only PlayerInfo carries a play state, and
                // repeated equal states are not sent again.
                playerInfoObserveProvider.state
                    .filterIsInstance<PlayerInfoState.PlayerInfo>()
                    .map { it.playingState }
                    .distinctUntilChanged()
                    .collect(playStateEventProducer::emit)
            }
            // Подписка на загрузку файла
            launch {
                // combine re-emits whenever either source changes. With no distinctUntilChanged
                // here, identical info can be emitted more than once to the same provider that the
                // first collector also feeds.
                playerInfoObserveProvider.state
                    .filterIsInstance<PlayerInfoState.PlayerInfo>()
                    .combine(loadingPositionObserveProvider.state) { playerInfo, loadingState -> playerInfo to loadingState }
                    .map { (playerInfo, isLoading) ->
                        val newInfo = if (isLoading == LoadingState.Loading) {
                            PlayState.LOADING
                        } else {
                            playerInfo.playingState
                        }

                        // Only the play state is replaced, and the rest of the info is kept
                        // unchanged.
                        playerInfo.copy(playingState = newInfo)
                    }
                    .collect(playerInfoEventProvider::emit)
            }
        }
    }

    private fun PlayInfoData.toProducerModel(
        episodes: List<PodcastEpisode>,
        isFileDownload: Boolean,
    ): PlayerInfoData {
        // Duration of the current file taken from the episode list. It is 0 when the file is not
        // in the list.
        val durationFromModel = episodes.find { episode -> episode.fileInfo.fileId == this.fileId }
            ?.fileInfo?.seconds?.toLong() ?: 0L

        // длина эпизода - текущая позиция
        val currentFileLeftCaption = if (durationFromModel > 0) {
            (durationFromModel - this.positionInSec).coerceAtLeast(0L)
        } else {
            // With no known duration, the current file counts as having nothing left.
            0L
        }

        // длины всех оставшихся эпизодов
        val leftSeconds = currentFileLeftCaption + episodes
            .subList(episodes.indexOfFirst { episode -> episode.fileInfo.fileId == this.fileId } + 1, episodes.size)
            .sumOf { episode -> episode.fileInfo.seconds.toLong() }

        // When the file is not found, indexOfFirst returns -1. The remaining-time sum then covers
        // every episode, hasNext is true for a non-empty list and hasPrevious is false.
        val hasNext = episodes.getOrNull(episodes.indexOfFirst { episode -> episode.fileInfo.fileId == this.fileId } + 1) != null
        val hasPrevious = episodes.getOrNull(episodes.indexOfFirst { episode -> episode.fileInfo.fileId == this.fileId } - 1) != null

        // Example with episodes of 100, 200 and 300 s, where the second is playing at 50 s:
        // leftSeconds = 150 + 300 = 450, the total is 600, and bookProgress = 1 - 0.75 = 0.25.
        val totalPodcastSeconds = episodes.sumOf { episode -> episode.fileInfo.seconds }
        // A zero total gives 0 progress and avoids dividing by zero.
        val playedValue = if (totalPodcastSeconds > 0) {
            1.0f - (leftSeconds.toFloat() / totalPodcastSeconds.toFloat()).coerceIn(0f..1f)
        } else {
            0f
        }

        // A downloaded file counts as fully loaded. A stream scales the duration by its loaded
        // fraction, so 0.4 of 500 s gives 200 s.
        val durationInSecLocal = if (isFileDownload) {
            this@toProducerModel.durationInSec
        } else {
            (this@toProducerModel.streamLoadedProgress * this@toProducerModel.durationInSec).toLong()
        }
        // durationInSec is passed through unchanged, while loadedSeconds carries the derived
        // value.
        return PlayerInfoData(
            positionInSec = this@toProducerModel.positionInSec,
            durationInSec = this@toProducerModel.durationInSec,
            fileId = this@toProducerModel.fileId,
            fileTitle = this@toProducerModel.fileTitle,
            isPreviousPartExist = hasPrevious,
            isNextPartExist = hasNext,
            progress = this@toProducerModel.progress,
            streamLoadedProgress = this@toProducerModel.streamLoadedProgress,
            loadedSeconds = durationInSecLocal,
            secondForBookEnd = leftSeconds,
            bookProgress = playedValue,
        )
    }
}
