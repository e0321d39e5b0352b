/*
 * Forwards a value downstream only when it is a PlayerCallback.PlayInfo; null and other callback
 * types are dropped without error.
 */
package ru.telvolin.books.player.service.ppc.controllers.podcast

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.player.service.player.PlayerCallback

internal class PlayInfoFilterCollector(private val collector: FlowCollector<PlayerCallback.PlayInfo>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The is check smart-casts the value so it can be emitted as PlayInfo.
        if (value is PlayerCallback.PlayInfo) collector.emit(value)
    }
}
