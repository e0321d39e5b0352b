/*
 * Adapts a collector of podcast paging models so it can receive raw paging states for one audio
 * item.
 */
package ru.telvolin.books.player.service.ppc.controllers.podcast

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.core.utils.pagination.PagingState
import ru.telvolin.books.entity.pojo.cards.PodcastEpisode
import ru.telvolin.books.player.entity.ContentData.AudioInfo
import ru.telvolin.books.player.service.ppc.controllers.podcast.PodcastEpisodeListController.PodcastPagingModel

internal class PagingModelCollector(
    private val collector: FlowCollector<PodcastPagingModel>,
    private val info: AudioInfo,
) : FlowCollector<PagingState<List<PodcastEpisode>>> {
    /**
     * Each state is wrapped with the fixed info, its parentId serving as the content id, and
     * passed straight on in the same order.
     */
    override suspend fun emit(value: PagingState<List<PodcastEpisode>>) {
        collector.emit(
            PodcastPagingModel(
                contentId = info.parentId,
                state = value,
                audioInfo = info,
            ),
        )
    }
}
