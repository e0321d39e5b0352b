/*
 * Narrows the player's callback flow to PlayInfo events by wrapping each downstream collector in
 * PlayInfoFilterCollector before collecting upstream.
 */
package ru.telvolin.books.player.service.ppc.controllers.podcast

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.player.service.player.PlayerCallback

internal class PlayInfoFilter(private val upstream: Flow<PlayerCallback>) : Flow<PlayerCallback.PlayInfo> {
    override suspend fun collect(collector: FlowCollector<PlayerCallback.PlayInfo>) {
        // Upstream is collected again on each call.
        upstream.collect(PlayInfoFilterCollector(collector))
    }
}
