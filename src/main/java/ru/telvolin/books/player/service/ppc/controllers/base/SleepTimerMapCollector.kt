package ru.telvolin.books.player.service.ppc.controllers.base

import kotlinx.coroutines.flow.FlowCollector

import ru.telvolin.books.player.service.ppc.providers.SleepTimerCommand
import ru.telvolin.books.player.service.ppc.providers.TimerControllerData

/**
 * Wraps a downstream collector and tags each value with one command that is fixed at construction.
 */
class SleepTimerMapCollector(
    private val collector: FlowCollector<TimerControllerData>,
    private val command: SleepTimerCommand?,
) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        // Only StartByTime and StartForChapterEnd yield Enabled. Any other command, including null,
        // yields Disabled with the same value.
        collector.emit(
            if (command is SleepTimerCommand.StartByTime || command is SleepTimerCommand.StartForChapterEnd) {
                TimerControllerData.Enabled(value)
            } else {
                TimerControllerData.Disabled(value)
            }
        )
    }
}
