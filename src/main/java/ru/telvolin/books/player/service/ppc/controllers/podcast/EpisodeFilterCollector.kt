/*
 * Passes on only values that are ContentData.Episode and drops everything else, including null,
 * without emitting.
 */
package ru.telvolin.books.player.service.ppc.controllers.podcast

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.player.entity.ContentData

class EpisodeFilterCollector(
    private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is ContentData.Episode) {
            collector.emit(value)
        }
    }
}
