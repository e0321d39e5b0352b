package ru.telvolin.books.player.service.ppc.controllers.podcast

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.telvolin.books.player.entity.ContentData

/**
 * Passes on only the [ContentData.Episode] instances emitted by the upstream flow.
 */
class DownloadFileEpisodeFlow(
    private val upstream: Flow<ContentData?>
) : Flow<ContentData?> {
    /**
     * Every collect re-collects upstream, dropping nulls and everything that is not an Episode.
     */
    override suspend fun collect(collector: FlowCollector<ContentData?>) {
        upstream.collect(DownloadFileEpisodeCollector(collector))
    }
}
