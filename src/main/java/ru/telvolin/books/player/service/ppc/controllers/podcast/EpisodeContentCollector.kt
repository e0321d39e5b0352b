package ru.telvolin.books.player.service.ppc.controllers.podcast

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.entity.pojo.common.EpisodeContent
import ru.telvolin.books.player.entity.ContentData

/**
 * Replaces every upstream value with the content of the given episode.
 */
internal class EpisodeContentCollector(
    private val collector: FlowCollector<EpisodeContent>,
    private val audioData: ContentData.Episode,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit(audioData.content)
    }
}
