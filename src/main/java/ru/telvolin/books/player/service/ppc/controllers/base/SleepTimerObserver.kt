/*
 * Drives the sleep timer from the command stream and reacts when it runs out. run seeds the
 * pipeline with a null command, then transformLatest cancels the running timer flow whenever a new
 * command arrives, so only the newest Start counts. Equal consecutive states are dropped before
 * SleepTimerCollector sees them. observeSleepTimer separately watches the published timer state
 * and handles the zero point.
 */
package ru.telvolin.books.player.service.ppc.controllers.base

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.withContext
import ru.telvolin.books.player.service.ppc.providers.SleepTimerCommand
import ru.telvolin.books.player.service.ppc.providers.TimerControllerData

internal class SleepTimerObserver(
    private val controller: SleepTimerController,
) {
    suspend fun run() {
        controller.sleepTimerCommandObserveProvider.event
            .onStart(sleepTimerOnStart())
            .transformLatest(sleepTimerFlatMapLatest(controller))
            .distinctUntilChanged()
            .collect(SleepTimerCollector(controller))
    }
}

// region wrapper functions

private fun sleepTimerOnStart(): suspend FlowCollector<SleepTimerCommand?>.() -> Unit = {
    emit(null)
}

private fun sleepTimerFlatMapLatest(
    controller: SleepTimerController
): suspend FlowCollector<TimerControllerData>.(SleepTimerCommand?) -> Unit = { command ->
    when (command) {
        is SleepTimerCommand.Start -> emitAll(
            SleepTimerMapFlow(timerFlow(command.duration, controller.lifecycleScope), command)
        )
        is SleepTimerCommand.StartForChapterEnd, SleepTimerCommand.Stop -> {}
        // The seeded null from onStart lands here and emits nothing, so no state is produced until
        // a Start command arrives.
        null -> {}
    }
}
// endregion

/**
 * Observe [Sleep Timer Data][TimerControllerData] state and, when an enabled timer reaches zero,
 * emit [SleepTimerCommand.Stop] and pause the audio player.
 *
 * Also, move to next book's chapter if the current command is [SleepTimerCommand.StartForChapterEnd].
 */
internal suspend fun SleepTimerController.observeSleepTimer() {
    // Only Enabled states at exactly zero pass. For example, Enabled(0) triggers the block, but
    // Disabled(0) and Enabled(5) are ignored.
    sleepTimerDataObserveProvider
        .state
        .filterIsInstance<TimerControllerData.Enabled>()
        .filter { it.time == 0L }
        .collect {
            // The block runs on the main dispatcher, so pause and goToNext are called from the
            // main thread.
            withContext(Dispatchers.Main) {
                // The command is read before Stop is emitted on the next line. The chapter-end
                // check then uses the command in effect when the timer hit zero.
                val command = sleepTimerCommandObserveProvider.event.first()
                sleepTimerCommandEventProvider.emit(SleepTimerCommand.Stop)
                audioPlayer.pause()
                if (command is SleepTimerCommand.StartForChapterEnd) {
                    audioPlayer.goToNext()
                }
            }
        }
}
