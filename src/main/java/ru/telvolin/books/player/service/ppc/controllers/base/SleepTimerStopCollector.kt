/*
 * Emits SleepTimerCommand.Stop for every file id it receives. The id's value is ignored, so any
 * emission stops the timer.
 */
package ru.telvolin.books.player.service.ppc.controllers.base

import kotlinx.coroutines.flow.FlowCollector

import ru.telvolin.books.player.service.ppc.providers.SleepTimerCommand

internal class SleepTimerStopCollector(private val controller: SleepTimerController) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        controller.sleepTimerCommandEventProvider.emit(SleepTimerCommand.Stop)
    }
}
