/*
 * Typed view of an untyped event flow: collecting it collects the upstream through
 * PlayInfoCollector, so only PlayInfo events come out, in upstream order.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.player.service.player.PlayerCallback

internal class PlayInfoFlow(
    private val upstream: Flow<Any?>
) : Flow<PlayerCallback.PlayInfo> {
    override suspend fun collect(collector: FlowCollector<PlayerCallback.PlayInfo>) {
        upstream.collect(PlayInfoCollector(collector))
    }
}
