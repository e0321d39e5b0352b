/*
 * Wraps a flow of paging states as a cold flow of podcast paging models for one audio item.
 */
package ru.telvolin.books.player.service.ppc.controllers.podcast

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.core.utils.pagination.PagingState
import ru.telvolin.books.entity.pojo.cards.PodcastEpisode
import ru.telvolin.books.player.entity.ContentData.AudioInfo
import ru.telvolin.books.player.service.ppc.controllers.podcast.PodcastEpisodeListController.PodcastPagingModel

private class PagingModelFlow(
    private val source: Flow<PagingState<List<PodcastEpisode>>>,
    private val info: AudioInfo,
) : Flow<PodcastPagingModel> {
    override suspend fun collect(collector: FlowCollector<PodcastPagingModel>) {
        // Nothing runs until collect is called, and each call starts a new collection of source
        // through PagingModelCollector.
        source.collect(PagingModelCollector(collector, info))
    }
}
