package ru.telvolin.books.player.service.ppc.controllers.podcast

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.player.entity.ContentData

/**
 * Custom flow that filters and emits only [ContentData.Episode] instances from the content data flow.
 *
 * @property source The source flow of ContentData to filter.
 */
internal class StopDownloadEpisodeFlow(
    private val source: Flow<ContentData>
) : Flow<ContentData> {
    /**
     * Collects the underlying [source] and filters out everything except [ContentData.Episode] instances,
     * forwarding them to the given [collector]. All other types are ignored.
     */
    override suspend fun collect(collector: FlowCollector<ContentData>) {
        // Collect from the source flow and pass values to the custom collector
        source.collect(StopDownloadEpisodeCollector(collector))
    }
}
