/*
 * Collector adapter that forwards only PlayerCallback.PlayInfo values downstream and drops every
 * other value, null included, without raising an error.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.player.service.player.PlayerCallback

internal class PlayInfoCollector(
    private val collector: FlowCollector<PlayerCallback.PlayInfo>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is PlayerCallback.PlayInfo) {
            collector.emit(value)
        }
    }
}
