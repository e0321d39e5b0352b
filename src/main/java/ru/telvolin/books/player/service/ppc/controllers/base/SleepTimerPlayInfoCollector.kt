/*
 * Filters player callbacks down to play-info events, passing each matching one through unchanged
 * and silently dropping every other callback kind.
 */
package ru.telvolin.books.player.service.ppc.controllers.base

import kotlinx.coroutines.flow.FlowCollector

import ru.telvolin.books.player.service.player.PlayerCallback

class SleepTimerPlayInfoCollector(
    private val collector: FlowCollector<PlayerCallback.PlayInfo>
) : FlowCollector<PlayerCallback> {
    override suspend fun emit(value: PlayerCallback) {
        // эмитим только PlayInfo
        if (value is PlayerCallback.PlayInfo) {
            collector.emit(value)
        }
    }
}
