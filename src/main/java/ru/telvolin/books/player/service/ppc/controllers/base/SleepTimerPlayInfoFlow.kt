/*
 * Narrows a player callback stream to PlayInfo events; each collect subscribes upstream through
 * SleepTimerPlayInfoCollector, which discards the other kinds.
 */
package ru.telvolin.books.player.service.ppc.controllers.base

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.telvolin.books.player.service.player.PlayerCallback

class SleepTimerPlayInfoFlow(private val upstream: Flow<PlayerCallback>) : Flow<PlayerCallback.PlayInfo> {
    override suspend fun collect(collector: FlowCollector<PlayerCallback.PlayInfo>) {
        upstream.collect(SleepTimerPlayInfoCollector(collector))
    }
}
