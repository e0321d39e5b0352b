/*
 * Wraps an upstream flow so that its collectors see only its ContentData.Episode values.
 */
package ru.telvolin.books.player.service.ppc.controllers.podcast

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CreateEpisodeFlow(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // A new CreateEpisodeCollector is made for each collect call.
        upstream.collect(CreateEpisodeCollector<Any?>(collector))
    }
}
