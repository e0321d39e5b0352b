package ru.telvolin.books.player.service.ppc.controllers.base

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest

import ru.telvolin.books.player.service.ppc.providers.SleepTimerCommand
import ru.telvolin.books.player.service.ppc.providers.TimerControllerData

internal class SleepTimerObserver(
    private val controller: SleepTimerController,
) {
    suspend fun run() {
        // The null from onStart hits the no-op branch. transformLatest cancels a running timer
        // whenever a new command arrives. distinctUntilChanged drops consecutive equal results.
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

/**
 * Only Start builds a timer. Other commands and null emit nothing, so a running countdown just
 * stops.
 */
private fun sleepTimerFlatMapLatest(
    controller: SleepTimerController
): suspend FlowCollector<TimerControllerData>.(SleepTimerCommand?) -> Unit = { command ->
    when (command) {
        is SleepTimerCommand.Start -> emitAll(
            SleepTimerMapFlow(timerFlow(command.duration, controller.lifecycleScope), command)
        )
        is SleepTimerCommand.StartForChapterEnd, SleepTimerCommand.Stop -> {}
        null -> {}
    }
}
// endregion
