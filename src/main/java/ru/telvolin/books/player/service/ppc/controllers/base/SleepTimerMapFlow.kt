/*
 * Turns a stream of Long values into timer states; each collect wraps the downstream collector in
 * SleepTimerMapCollector, which judges every value against the one command fixed here.
 */
package ru.telvolin.books.player.service.ppc.controllers.base

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.telvolin.books.player.service.ppc.providers.SleepTimerCommand
import ru.telvolin.books.player.service.ppc.providers.TimerControllerData

class SleepTimerMapFlow(
    private val upstream: Flow<Long>,
    private val command: SleepTimerCommand?,
) : Flow<TimerControllerData> {
    override suspend fun collect(collector: FlowCollector<TimerControllerData>) {
        upstream.collect(SleepTimerMapCollector(collector, command))
    }
}
