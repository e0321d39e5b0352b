/*
 * Links player state and external commands in both directions. `create` runs two collectors side
 * by side in one coroutine scope. The first merges the latest audio content with the latest player
 * info and publishes a visibility state made of the content id and whether playback is PLAY. The
 * second turns each external PlayPause command into the player's own PlayPause command.
 */
package ru.telvolin.books.player.service.ppc.controllers.base

import kotlinx.coroutines.launch
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import ru.telvolin.books.entity.pojo.player.PlayerExternalCommand
import ru.telvolin.books.entity.pojo.player.PlayerExternalState
import ru.telvolin.books.player.entity.ContentData
import ru.telvolin.books.player.entity.PlayState
import ru.telvolin.books.player.service.ppc.controllers.PlayerController
import ru.telvolin.books.player.service.ppc.providers.AudioDataObserveProvider
import ru.telvolin.books.player.service.ppc.providers.ExternalCommandObserveProvider
import ru.telvolin.books.player.service.ppc.providers.ExternalDataEventProvider
import ru.telvolin.books.player.service.ppc.providers.PlayerCommand
import ru.telvolin.books.player.service.ppc.providers.PlayerCommandEventProvider
import ru.telvolin.books.player.service.ppc.providers.PlayerInfoObserveProvider
import ru.telvolin.books.player.service.ppc.providers.PlayerInfoState

/**
 * Контроллер, который связывает события плеера с командами для внешних систем.
 *
 * Осуществляет следующие функции:
 * - посылает события о начале воспроизведения аудиокниги и информацию о том, что аудиокнига воспроизводится
 * - принимает события о том, что воспроизведение аудиокниги необходимо приостановить или возобновить
 * */
class ExternalDataController(
    private val externalDataEventProvider: ExternalDataEventProvider,
    private val externalCommandObserveProvider: ExternalCommandObserveProvider,
    private val playerCommandEventProvider: PlayerCommandEventProvider,
    private val audioDataObserveProvider: AudioDataObserveProvider,
    private val playerInfoObserveProvider: PlayerInfoObserveProvider
) : PlayerController {

    override suspend fun create() {
        // `coroutineScope` keeps `create` suspended while both child collectors run, and a failure
        // in either one cancels the other.
        coroutineScope {
            launch {
                // `combine` emits only after both flows have produced a value. Non-audio content
                // is filtered out first, so nothing is published until audio data arrives, and
                // later non-audio values leave the last audio in place.
                combine(
                    audioDataObserveProvider.state.filterIsInstance<ContentData.AudioData>(),
                    playerInfoObserveProvider.state,
                ) { audio, playerInfoState ->
                    audio to playerInfoState
                }.map { (audio, playerInfoState) ->
                    val isPlaying =
                        (playerInfoState as? PlayerInfoState.PlayerInfo)?.playingState == PlayState.PLAY
                    // `isPlaying` is false unless the info is `PlayerInfo` in PLAY. For example,
                    // content 7 playing yields `Visible(7, true)`, and pausing it then yields
                    // `Visible(7, false)`. Values equal to the previous one are dropped by
                    // `distinctUntilChanged`.
                    PlayerExternalState.Visible(
                        audio.content.id,
                        isPlaying
                    )
                }.distinctUntilChanged()
                    .collect { data ->
                        externalDataEventProvider.emit(data)
                    }
            }

            launch {
                // Every command received is handled in order on this collector.
                externalCommandObserveProvider.state.collect { command ->
                    when (command) {
                        is PlayerExternalCommand.PlayPause -> {
                            // The external PlayPause is forwarded unchanged as a player command,
                            // so the player decides whether to pause or resume.
                            playerCommandEventProvider.emit(PlayerCommand.PlayPause)
                        }
                    }
                }
            }
        }
    }
}
