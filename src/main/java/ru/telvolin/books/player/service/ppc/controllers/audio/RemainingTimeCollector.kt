/*
 * Collector that forwards a PlayInfo only while more than 5 seconds remain before the end of the
 * track.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.player.service.player.PlayerCallback

internal class RemainingTimeCollector(
    private val collector: FlowCollector<PlayerCallback.PlayInfo>
) : FlowCollector<Any?> {

    /**
     * Пропускает событие, если до конца дорожки осталось больше 5 секунд.
     */
    override suspend fun emit(value: Any?) {
        // Values must be PlayInfo; any other value makes this cast throw.
        val info = value as PlayerCallback.PlayInfo
        // Duration 300 and position 294 leave 6, so the event passes; position 295 leaves 5, so it
        // is dropped.
        if (info.info.durationInSec - info.info.positionInSec > 5) {
            collector.emit(info)
        }
    }
}
