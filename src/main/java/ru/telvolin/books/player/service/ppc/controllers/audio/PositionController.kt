/*
 * Turns the current audio content and the player's events into saved listening positions. create
 * runs two collectors inside one coroutineScope, so it stays suspended for as long as either of
 * them runs. Each collector combines the latest audio content with the full flag, and
 * flatMapLatest rebuilds its event pipeline whenever either one changes. The first saves a local
 * position from each play-info callback. The second saves a position once playback, command,
 * screen or destroy events stay quiet for three seconds. Both build the position through
 * getCurrentAudioPosition, which yields nothing until a file and a positive position exist.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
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

class PositionController(
    private val audioPlayer: AudioPlayer,
    private val inputApi: PlayerInputApi,
    private val audioDataProvider: AudioDataObserveProvider,
    private val fullProvider: FullObserveProvider,
    private val lifecycleObserveProvider: LifecycleObserveProvider,
    private val playerCommandObserveProvider: PlayerCommandObserveProvider,
    private val playerScreenStateObserveProvider: PlayerScreenStateObserveProvider,
    private val playerInfoObserveProvider: PlayerInfoObserveProvider,
) : PlayerController {

    override suspend fun create() {
        coroutineScope {
            // Saves the local position on every play-info update after the first one
            launch {
                // Only AudioData content counts here. drop(1) skips the first valid play-info
                // after each restart, so a callback that arrives right after a content switch is
                // not stored. The callback's own info is passed on, so the player is not queried
                // in this pipeline.
                audioDataProvider.state.filterIsInstance<ContentData.AudioData>()
                    .combine(fullProvider.state) { a, b -> a to b }
                    .flatMapLatest { (data, full) ->
                        audioPlayer.playerCallback.filterIsInstance<PlayerCallback.PlayInfo>()
                            .filter { it.info.fileId > 0 }
                            .drop(1).mapNotNull { getCurrentAudioPosition(data, full, it.info) }
                    }.collect { position ->
                        inputApi.setLocalAudioPosition(audioPosition = position)
                    }
            }
            // Saves the position after playback, command, screen and lifecycle events settle down
            launch {
                // debounce(3_000) waits for 3000 ms with no new event. Events at 0, 1 and 2 s
                // therefore lead to a single save at about 5 s, using the position read from the
                // player at that moment.
                audioDataProvider.state.filterIsInstance<ContentData.AudioData>()
                    .combine(fullProvider.state) { a, b -> a to b }
                    .flatMapLatest { (data, full) ->
                        merge(
                            audioPlayer.playerCallback.filterIsInstance<PlayerCallback.Playing>(),
                            playerCommandObserveProvider.event,
                            playerScreenStateObserveProvider.state.dropWhile {
                                // Screen states are skipped until one arrives while player info is
                                // already a PlayerInfo. From then on every screen state passes,
                                // because dropWhile stops testing after its predicate first
                                // returns false.
                                playerInfoObserveProvider.state.value !is PlayerInfoState.PlayerInfo
                            },
                            lifecycleObserveProvider.state.filter { it == LifecycleEvent.ON_DESTROY }
                        ).debounce(3_000).mapNotNull { getCurrentAudioPosition(data, full) }
                    }.collect { position ->
                        inputApi.setAudioPosition(audioPosition = position)
                    }
            }
        }
    }

    private suspend fun getCurrentAudioPosition(
        audioData: ContentData.AudioData,
        isFull: Boolean,
        info: PlayInfoData? = null,
    ): AudioPosition? {
        // When no info is given, the player is asked on the Main dispatcher, and the caller
        // resumes on its own dispatcher afterwards.
        val playInfo = info ?: withContext(Dispatchers.Main) { audioPlayer.getPlayInfo() }
        // A zero file id or a zero position gives null, which mapNotNull drops. So nothing is
        // saved before playback has moved past the very start of a file.
        return if (playInfo.fileId > 0 && playInfo.positionInSec > 0)
            AudioPosition(
                contentId = audioData.content.id,
                fileId = playInfo.fileId,
                offset = playInfo.positionInSec.toInt(),
                isFull = isFull
            )
        else null
    }

    private companion object
}
