/*
 * Wraps a PlayInfo flow so each collection goes through RemainingTimeFilterCollector, which
 * applies the remaining-time check; the 5-second threshold itself lives in that collector.
 */
package ru.telvolin.books.player.service.ppc.controllers.podcast

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.player.service.player.PlayerCallback

/** Пропускает события, где до конца осталось больше 5 секунд */
internal class RemainingTimeFilter(
    private val upstream: Flow<PlayerCallback.PlayInfo>
) : Flow<PlayerCallback.PlayInfo> {
    override suspend fun collect(collector: FlowCollector<PlayerCallback.PlayInfo>) {
        // The wrapped collector forwards only the events that pass the check.
        upstream.collect(RemainingTimeFilterCollector(collector))
    }
}
