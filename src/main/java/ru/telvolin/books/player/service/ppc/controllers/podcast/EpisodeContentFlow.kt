/*
 * Presents an untyped flow as a Flow of EpisodeContent: each collect runs the upstream flow into
 * an EpisodeContentCollector built from the downstream collector and the bound episode.
 */
package ru.telvolin.books.player.service.ppc.controllers.podcast

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.entity.pojo.common.EpisodeContent
import ru.telvolin.books.player.entity.ContentData

class EpisodeContentFlow(
    private val flow: Flow<Any?>,
    private val audioData: ContentData.Episode,
) : Flow<EpisodeContent> {

    override suspend fun collect(collector: FlowCollector<EpisodeContent>) {
        flow.collect(EpisodeContentCollector(collector, audioData))
    }
}
