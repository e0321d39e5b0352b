/*
 * Turns an upstream flow of ContentData.Episode values into a flow of their EpisodeContent.
 */
package ru.telvolin.books.player.service.ppc.controllers.podcast

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.entity.pojo.common.EpisodeContent

internal class CreateEpisodeContentFlow(private val upstream: Flow<Any?>) : Flow<EpisodeContent> {
    override suspend fun collect(collector: FlowCollector<EpisodeContent>) {
        // Each collect call wraps the collector in a CreateEpisodeContentCollector, so a
        // non-Episode upstream value fails the collection.
        upstream.collect(CreateEpisodeContentCollector<Any?>(collector))
    }
}
