/*
 * Presents a content flow as a flow of episodes only, dropping other values while it is collected.
 */
package ru.telvolin.books.player.service.ppc.controllers.podcast

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.player.entity.ContentData

class FilteredEpisodeFlow(
    private val flow: Flow<ContentData>,
) : Flow<ContentData.Episode> {

    override suspend fun collect(
        collector: FlowCollector<ContentData.Episode>
    ) {
        // Each collect call collects the source again through a new filtering collector.
        flow.collect(FilteredEpisodeCollector(collector))
    }
}
