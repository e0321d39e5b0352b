/*
 * Adapts a flow of nullable content into a flow of episodes: each call to collect starts a fresh
 * upstream collection and wraps the downstream collector in a new
 * OnDismissRequestEpisodeCollector.
 */
package ru.telvolin.books.player.service.ppc.controllers.podcast

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.telvolin.books.player.entity.ContentData

internal class OnDismissRequestEpisodeFlow(
    private val upstream: Flow<ContentData?>
) : Flow<ContentData.Episode?> {
    override suspend fun collect(collector: FlowCollector<ContentData.Episode?>) {
        upstream.collect(OnDismissRequestEpisodeCollector(collector))
    }
}
