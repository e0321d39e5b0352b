/*
 * Keeps the player's info state in step with playback. One coroutine merges the latest non-null
 * book links with each player callback, keeps buffering, playing and the last mapped info in local
 * variables, and emits a PlayerInfoState whenever the derived value changes. A second coroutine
 * reads the observed player info, takes the play state only from PlayerInfo values and forwards
 * each distinct change to the play-state producer. create suspends until both collectors finish,
 * because coroutineScope waits for its children.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ru.telvolin.books.entity.pojo.Link
import ru.telvolin.books.player.di.api.PlayerInputApi
import ru.telvolin.books.player.entity.PlayInfoData
import ru.telvolin.books.player.entity.PlayState
import ru.telvolin.books.player.service.player.AudioPlayer
import ru.telvolin.books.player.service.player.PlayerCallback
import ru.telvolin.books.player.service.ppc.controllers.PlayerController
import ru.telvolin.books.player.service.ppc.producers.PlayStateEventProducer
import ru.telvolin.books.player.service.ppc.providers.LinksObserveProvider
import ru.telvolin.books.player.service.ppc.providers.PlayerInfoData
import ru.telvolin.books.player.service.ppc.providers.PlayerInfoEventProvider
import ru.telvolin.books.player.service.ppc.providers.PlayerInfoObserveProvider
import ru.telvolin.books.player.service.ppc.providers.PlayerInfoState

class PlayerInfoController(
    private val audioPlayer: AudioPlayer,
    private val playerInfoObserveProvider: PlayerInfoObserveProvider,
    private val playStateEventProducer: PlayStateEventProducer,
    private val playerInfoEventProvider: PlayerInfoEventProvider,
    private val linksObserveProvider: LinksObserveProvider,
    private val playerInputApi: PlayerInputApi
) : PlayerController {
    override suspend fun create() {
        coroutineScope {
            launch {
                // These variables live across combine emissions, so each callback updates only its
                // own part and the rest carries over from earlier callbacks.
                var isBuffering = false
                var info: PlayerInfoData? = null
                var isPlaying = false

                // combine emits nothing until both flows have produced a value. When the links
                // change, it re-runs with the last callback, and if that callback is PlayInfo, the
                // info is remapped against the new list.
                combine(
                    linksObserveProvider.state.filterNotNull(),
                    audioPlayer.playerCallback
                ) { links, callback ->
                    when (callback) {
                        is PlayerCallback.Ready -> {
                            isBuffering = false
                        }
                        is PlayerCallback.PlayInfo -> {
                            val fileId = callback.info.fileId.toString()
                            val isFileDownload = playerInputApi.isFileDownload(fileId)
                            info = callback.info.toProducerModel(links, isFileDownload)
                        }
                        is PlayerCallback.Playing -> {
                            isBuffering = false
                            isPlaying = callback.isPlaying
                        }
                        is PlayerCallback.Buffering -> {
                            isBuffering = true
                        }
                        else -> {
                        }
                    }

                    // Until a PlayInfo callback arrives, Initial is emitted whatever the buffering
                    // or playing flags are.
                    info?.let { playerInfo ->
                        PlayerInfoState.PlayerInfo(
                            when {
                                // Buffering takes priority over playing. A Buffering callback
                                // after Playing(true) gives LOADING until a Ready or Playing
                                // callback clears it.
                                isBuffering -> PlayState.LOADING
                                isPlaying -> PlayState.PLAY
                                else -> PlayState.PAUSE
                            },
                            playerInfo
                        )
                    } ?: PlayerInfoState.Initial
                }.distinctUntilChanged()
                    .collect { playerInfoEventProvider.emit(it) }
            }

            launch {
                // Initial states are dropped, and because of distinctUntilChanged, updates that
                // change only position or progress do not re-emit the same play state.
                playerInfoObserveProvider.state
                    .filterIsInstance<PlayerInfoState.PlayerInfo>()
                    .map { it.playingState }
                    .distinctUntilChanged()
                    .collect { playStateEventProducer.emit(it) }
            }
        }
    }

    private fun PlayInfoData.toProducerModel(links: List<Link>, isFileDownload: Boolean): PlayerInfoData {
        // Seconds left until the end of the whole book: rest of the current file plus all following files
        val currentFilePosition = run {
            // A file that is missing from the links, or that has zero seconds, adds no remaining
            // time for the current file.
            val totalFullSeconds = links.firstOrNull { link -> link.fileId == fileId }
                ?.seconds ?: 0
            val positionForCurrentFile = if (totalFullSeconds > 0) {
                (totalFullSeconds - positionInSec).coerceAtLeast(0L)
            } else 0L

            val listSize = links.size
            val fileIndex = links.indexOfFirst { link -> link.fileId == fileId }

            // If the file is not found, indexOfFirst returns -1, so the sublist starts at 0 and
            // every link is summed. For the last file the range check fails and this part is 0.
            // Example: links of 100, 200 and 300 s, with the second file at 50 s, give 150 + 300 =
            // 450.
            val positionForOtherFiles = if (fileIndex + 1 in 0 until listSize) {
                links.subList(fileIndex + 1, links.size)
                    .sumOf { link -> link.seconds }
            } else 0

            positionForCurrentFile + positionForOtherFiles
        }

        // For an unknown file, next is true whenever the list is non-empty and previous is false.
        val isNextAvailable = links.indexOfFirst { link -> link.fileId == fileId } + 1 < links.size
        val isPrevAvailable = links.indexOfFirst { link -> link.fileId == fileId } - 1 >= 0
        val totalSeconds = links.sumOf { link -> link.seconds }
        // Continuing the example, the total is 600, so bookProgress is 1 - 450/600 = 0.25. Empty
        // links or links with zero total length give 0.
        val percent = if (totalSeconds > 0) {
            (1 - (currentFilePosition / totalSeconds.toFloat()).coerceIn(0f, 1f))
        } else {
            0f
        }

        // A downloaded file counts as fully loaded. For a stream, the loaded part scales the
        // duration, so 0.4 of 300 s gives 120 s.
        val durationOrPreload = if (isFileDownload) {
            durationInSec
        } else {
            (streamLoadedProgress * durationInSec).toLong()
        }

        return PlayerInfoData(
            positionInSec = positionInSec,
            durationInSec = durationInSec,
            fileId = fileId,
            fileTitle = fileTitle,
            isPreviousPartExist = isPrevAvailable,
            isNextPartExist = isNextAvailable,
            progress = progress,
            streamLoadedProgress = streamLoadedProgress,
            loadedSeconds = durationOrPreload,
            secondForBookEnd = currentFilePosition,
            bookProgress = percent
        )
    }
}
