package ru.telvolin.books.player.service.ppc.controllers.podcast

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.telvolin.books.player.entity.ContentData

/**
 * Passes on only the [ContentData.Episode] instances emitted by the upstream flow.
 */
class ChangePlayerContentEpisodeFlow(
    private val upstream: Flow<ContentData?>
) : Flow<ContentData?> {
    /**
     * Each collection starts a fresh collection of upstream; nulls and non-Episode values are
     * dropped.
     */
    override suspend fun collect(collector: FlowCollector<ContentData?>) {
        upstream.collect(ChangePlayerContentEpisodeCollector(collector))
    }
}
