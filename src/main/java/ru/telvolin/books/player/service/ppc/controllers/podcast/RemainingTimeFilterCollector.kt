/*
 * Applies the remaining-time check for RemainingTimeFilter and forwards an event only while more
 * than 5 seconds remain.
 */
package ru.telvolin.books.player.service.ppc.controllers.podcast

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.player.service.player.PlayerCallback

internal class RemainingTimeFilterCollector(
    private val collector: FlowCollector<PlayerCallback.PlayInfo>
) : FlowCollector<PlayerCallback.PlayInfo> {
    override suspend fun emit(value: PlayerCallback.PlayInfo) {
        // The comparison is strict: duration 300 with position 295 leaves exactly 5, so the event
        // is dropped; position 294 leaves 6, so it passes.
        if (value.info.durationInSec - value.info.positionInSec > 5L) {
            collector.emit(value)
        }
    }
}
