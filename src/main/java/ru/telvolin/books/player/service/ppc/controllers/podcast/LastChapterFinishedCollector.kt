/*
 * Forwards only PlayerCallback.LastChapterFinished values to the wrapped collector and drops any
 * other value, null included, without emitting.
 */
package ru.telvolin.books.player.service.ppc.controllers.podcast

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.player.service.player.PlayerCallback

class LastChapterFinishedCollector(
    private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is PlayerCallback.LastChapterFinished) {
            collector.emit(value)
        }
    }
}
