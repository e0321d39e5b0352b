/*
 * Maps play events to one fixed episode's content: EpisodeContentMap wraps each downstream
 * collector in a new EpisodeContentMapCollector, which emits episode.content instead of the event.
 */
package ru.telvolin.books.player.service.ppc.controllers.podcast

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.entity.pojo.common.EpisodeContent
import ru.telvolin.books.player.entity.ContentData
import ru.telvolin.books.player.service.player.PlayerCallback

internal class EpisodeContentMapCollector(
    private val collector: FlowCollector<EpisodeContent>,
    private val episode: ContentData.Episode
) : FlowCollector<PlayerCallback.PlayInfo> {
    override suspend fun emit(value: PlayerCallback.PlayInfo) {
        // The event value is ignored, so N upstream events give N emissions of the same content,
        // with no deduplication here.
        collector.emit(episode.content)
    }
}

/** Заменяет каждое событие контентом эпизода */
internal class EpisodeContentMap(
    private val upstream: Flow<PlayerCallback.PlayInfo>,
    private val episode: ContentData.Episode
) : Flow<EpisodeContent> {
    override suspend fun collect(collector: FlowCollector<EpisodeContent>) {
        // The episode is captured at construction, so every collection emits that same episode's
        // content.
        upstream.collect(EpisodeContentMapCollector(collector, episode))
    }
}
