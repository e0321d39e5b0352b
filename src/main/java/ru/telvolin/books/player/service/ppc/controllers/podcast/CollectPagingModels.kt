/*
 * Feeds online paging states for one audio item into a collector as podcast paging models, after
 * switching offline mode off and initialising the paging service.
 */
package ru.telvolin.books.player.service.ppc.controllers.podcast

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import ru.telvolin.books.player.entity.ContentData.AudioInfo
import ru.telvolin.books.player.service.ppc.controllers.podcast.PodcastEpisodeListController.PodcastPagingModel

private suspend fun PodcastEpisodeListController.onPlayPodcastInternet(
    collector: FlowCollector<PodcastPagingModel>,
    info: AudioInfo,
) {
    // Плейлист всегда загружается в онлайн-режиме
    offlinePaging.disableOfflineMode()

    pagingService.init()
    val flow = pagingService.observe()
    val mappedFlow = flow.map {
            pagingState ->
        PodcastPagingModel(
            contentId = info.parentId,
            state = pagingState,
            audioInfo = info,
        )
    }

    // Suspends until the mapped flow completes, so the caller's collector receives every state in
    // order.
    collector.emitAll(mappedFlow)
}
