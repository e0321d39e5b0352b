/*
 * Flow that collects its upstream through RemainingTimeCollector, so only PlayInfo events with
 * more than 5 seconds of the track left reach the collector.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.player.service.player.PlayerCallback

internal class RemainingTimeFilterFlow(
    private val upstream: Flow<Any?>
) : Flow<PlayerCallback.PlayInfo> {
    override suspend fun collect(collector: FlowCollector<PlayerCallback.PlayInfo>) {
        upstream.collect(RemainingTimeCollector(collector))
    }
}
