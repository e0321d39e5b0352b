/*
 * Keeps the audio player's playback speed in step with player settings and republishes speed
 * values to a state event provider. Two collectors run concurrently under one scope. One applies
 * each distinct settings speed to the player on the main thread and emits it. The other forwards
 * the speeds that the player's callback flow reports.
 */
package ru.telvolin.books.player.service.ppc.controllers.base

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.telvolin.books.player.di.api.PlayerInputApi
import ru.telvolin.books.player.service.player.AudioPlayer
import ru.telvolin.books.player.service.player.PlayerCallback
import ru.telvolin.books.player.service.ppc.controllers.PlayerController
import ru.telvolin.books.player.service.ppc.providers.SpeedStateEventProvider

/**
 * Обеспечивает обновление скорости воспроизведения и оповещение об её изменении
 */
class SpeedController(
    private val inputApi: PlayerInputApi,
    private val audioPlayer: AudioPlayer,
    private val speedStateEventProvider: SpeedStateEventProvider
) : PlayerController {

    override suspend fun create() {
        // Because of this scope, create suspends until both collectors finish, and cancelling the
        // caller cancels both of them.
        coroutineScope {
            launch {
                inputApi.observePlayerSettings()
                    .map { it.speed }
                    .distinctUntilChanged()
                    .collect { speed ->
                        coroutineScope {
                            // The inner scope runs setSpeed and emit concurrently, so the next
                            // settings speed is collected only after both have completed.
                            launch {
                                withContext(Dispatchers.Main) {
                                    audioPlayer.setSpeed(speed)
                                }
                            }
                            launch {
                                speedStateEventProvider.emit(speed)
                            }
                        }
                    }
            }
            // Speed changes that the player reports reach the provider through this path, whether
            // or not they came from settings.
            launch {
                audioPlayer.playerCallback
                    .filterIsInstance<PlayerCallback.SpeedChanged>()
                    .collect { speedStateEventProvider.emit(it.state) }
            }
        }
    }
}
