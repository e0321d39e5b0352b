/*
 * Passes only episode items from a mixed content stream on to the wrapped episode collector.
 */
package ru.telvolin.books.player.service.ppc.controllers.podcast

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.player.entity.ContentData

class FilteredEpisodeCollector(
    private val collector: FlowCollector<ContentData.Episode>,
) : FlowCollector<ContentData> {

    override suspend fun emit(value: ContentData) {
        // Values that are not episodes return without emitting, so they are silently skipped.
        if (value is ContentData.Episode) {
            collector.emit(value)
        }
    }
}
