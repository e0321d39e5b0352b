/*
 * Turns a sleep-timer command into a stream of timer states and forwards it into the caller's
 * collector. A timed start counts down once per second, a stop yields one disabled state, and any
 * other command tracks the current item's remaining time.
 */
package ru.telvolin.books.player.service.ppc.controllers.base

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlin.jvm.internal.Ref
import ru.telvolin.books.player.service.player.PlayerCallback
import ru.telvolin.books.player.service.ppc.providers.SleepTimerCommand
import ru.telvolin.books.player.service.ppc.providers.TimerControllerData

internal class SleepTimerCommandHandler(private val controller: SleepTimerController) {

    suspend operator fun invoke(
        collector: FlowCollector<Any>,
        command: SleepTimerCommand
    ) {

        // Any command other than StartByTime or Stop falls to the else branch, which reports
        // duration minus position from PlayInfo callbacks and skips repeated values.
        val flow = when (command) {
            is SleepTimerCommand.StartByTime -> {
                // Mutable counter shared by the onEach and map steps below; for timeInSec 3 the
                // stream emits 3 at once, then 2, 1, 0 and onward at one-second intervals.
                val remainingTimeInSec = Ref.ObjectRef<Long>().apply { element = command.timeInSec }
                // ticks once per second
                flow {
                    while (true) {
                        delay(1000L)
                        emit(Unit)
                    }
                }
                    .onEach { remainingTimeInSec.element = remainingTimeInSec.element?.minus(1) }
                    .map { TimerControllerData.Enabled(remainingTimeInSec.element ?: 0) }
                    .onStart { emit(TimerControllerData.Enabled(command.timeInSec)) }
            }
            // A single disabled state, after which emitAll returns.
            SleepTimerCommand.Stop -> flowOf(TimerControllerData.Disabled(0L))
            else -> {
                // remaining time of the current item, driven by player callbacks
                controller.audioPlayer
                    .playerCallback
                    .filterIsInstance<PlayerCallback.PlayInfo>()
                    .map { it.info }
                    .onStart { controller.onStartPlayerCallback() }
                    .map { it.durationInSec - it.positionInSec }
                    .distinctUntilChanged()
                    .map { remainingSec -> TimerControllerData.Enabled(remainingSec) }
            }
        }

        // Suspends until the chosen flow completes; the timed-start loop never ends, so for that
        // command this returns only when collection is cancelled.
        collector.emitAll(flow)

    }
}
