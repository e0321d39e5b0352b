/*
 * Adapts an Int collector to receive play-info callbacks, forwarding only each callback's
 * info.fileId and nothing else.
 */
package ru.telvolin.books.player.service.ppc.controllers.base

import kotlinx.coroutines.flow.FlowCollector

import ru.telvolin.books.player.service.player.PlayerCallback

class SleepTimerFileIdCollector(private val collector: FlowCollector<Int>) : FlowCollector<PlayerCallback.PlayInfo> {
    override suspend fun emit(value: PlayerCallback.PlayInfo) {
        collector.emit(value.info.fileId)
    }
}
