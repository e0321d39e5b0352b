package ru.telvolin.books.player.service.ppc.controllers.podcast

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow of an object of the type: ContentData.Episode
 */
class EpisodeFilterFlow(
    private val flow: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>)
    {
        // Every collect call wraps the given downstream collector in a new filtering collector.
        flow.collect(EpisodeFilterCollector(collector))
    }
}
