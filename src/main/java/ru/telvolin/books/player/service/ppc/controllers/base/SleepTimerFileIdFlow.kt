/*
 * Maps play-info callbacks to their file ids lazily: nothing runs until collect, which subscribes
 * upstream through SleepTimerFileIdCollector.
 */
package ru.telvolin.books.player.service.ppc.controllers.base

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.telvolin.books.player.service.player.PlayerCallback

class SleepTimerFileIdFlow(private val upstream: Flow<PlayerCallback.PlayInfo>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(SleepTimerFileIdCollector(collector))
    }
}
