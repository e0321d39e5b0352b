/*
 * Turns incoming sleep-timer commands into a stream of timer state and publishes it. create
 * suspends inside one coroutineScope with two child coroutines, so it returns only when both
 * finish, and fails if either throws. The first maps each command to a fresh per-second countdown
 * or to a single disabled state. The second reads the player's play info once and sends a Stop
 * command if playback is finished.
 */
package ru.telvolin.books.player.service.ppc.controllers.base

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.telvolin.books.player.service.player.AudioPlayer
import ru.telvolin.books.player.service.ppc.controllers.PlayerController
import ru.telvolin.books.player.service.ppc.providers.SleepTimerCommand
import ru.telvolin.books.player.service.ppc.providers.SleepTimerCommandEventProvider
import ru.telvolin.books.player.service.ppc.providers.SleepTimerCommandObserveProvider
import ru.telvolin.books.player.service.ppc.providers.SleepTimerDataEventProvider
import ru.telvolin.books.player.service.ppc.providers.SleepTimerDataObserveProvider
import ru.telvolin.books.player.service.ppc.providers.TimerControllerData

class SleepTimerController(
    internal val sleepTimerCommandObserveProvider: SleepTimerCommandObserveProvider,
    internal val audioPlayer: AudioPlayer,
    internal val sleepTimerCommandEventProvider: SleepTimerCommandEventProvider,
    internal val sleepTimerDataObserveProvider: SleepTimerDataObserveProvider,
    private val sleepTimerDataEventProvider: SleepTimerDataEventProvider
) : PlayerController {

    override suspend fun create() {
        coroutineScope {
            launch {
                // flatMapLatest cancels the previous command's ticker when a new command arrives,
                // so only one countdown runs at a time, and each command gets its own
                // timeWhenStopSec.
                sleepTimerCommandObserveProvider
                    .event
                    // the timer starts in the stopped state
                    .onStart { emit(SleepTimerCommand.Stop) }
                    .flatMapLatest { command ->
                        var timeWhenStopSec: Long? = null

                        // ticks once per second, counting the remaining time down
                        val ticker = flow {
                            // The first wait comes before any tick because onStart already emitted
                            // the full time.
                            delay(1_000)

                            while (true) {
                                emit(Unit)

                                delay(1_000)
                            }
                        }.onEach {
                            // onEach runs before map, so each tick shows the decremented value:
                            // StartByTime(3) gives Enabled(3) at once, then 2, 1, 0 one second
                            // apart. A null counter stays null, and map reports it as 0.
                            timeWhenStopSec = timeWhenStopSec?.minus(1)
                        }

                        when (command) {
                            is SleepTimerCommand.StartByTime -> {
                                timeWhenStopSec = command.timeInSec
                                ticker
                                    .map { TimerControllerData.Enabled(timeWhenStopSec ?: 0L) }
                                    .onStart { emit(TimerControllerData.Enabled(command.timeInSec)) }
                            }

                            else -> flow<TimerControllerData> {
                                // Stop, and any command other than StartByTime, publishes one
                                // Disabled(0) and no ticks.
                                emit(TimerControllerData.Disabled(0L))
                            }
                        }
                    }
                    .collect { data ->
                        sleepTimerDataEventProvider.emit(data)
                    }
            }

            launch {
                flow {
                    // getPlayInfo is read on the Main dispatcher, and only once, because this flow
                    // emits a single value.
                    emit(withContext(Dispatchers.Main) { audioPlayer.getPlayInfo() })
                }.collect { playInfo ->
                    if (playInfo.isFinished) {
                        sleepTimerCommandEventProvider.emit(SleepTimerCommand.Stop)
                    }
                }
            }
        }
    }
}
