package ru.telvolin.books.player.service.ppc.controllers.base

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import ru.telvolin.books.player.service.ppc.providers.SleepTimerCommand
import ru.telvolin.books.player.service.ppc.providers.TimerControllerData

/**
 * Observe [Sleep Timer Data][TimerControllerData] state and, when an enabled timer reaches zero,
 * emit [SleepTimerCommand.Stop] and pause the audio player.
 *
 * Also, move to next book's chapter if the current command is [SleepTimerCommand.StartForChapterEnd].
 */
internal suspend fun SleepTimerController.observeSleepTimer() {
    // Only an enabled timer at exactly zero acts; other ticks and the disabled state are dropped.
    sleepTimerDataObserveProvider
        .state
        .filterIsInstance<TimerControllerData.Enabled>()
        .filter { it.time == 0L }
        .collect {
            withContext(Dispatchers.Main) {
                // Read before Stop is emitted, so this checks the command that started the timer
                // rather than Stop.
                val command = sleepTimerCommandObserveProvider.event.first()
                sleepTimerCommandEventProvider.emit(SleepTimerCommand.Stop)
                audioPlayer.pause()
                if (command is SleepTimerCommand.StartForChapterEnd) {
                    // Runs after pause, so the next chapter is selected but not played.
                    audioPlayer.goToNext()
                }
            }
        }
}
