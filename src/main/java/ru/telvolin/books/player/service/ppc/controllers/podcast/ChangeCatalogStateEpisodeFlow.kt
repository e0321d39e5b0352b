/*
 * Wraps an upstream flow so that its collectors receive only its ContentData.Episode values.
 */
package ru.telvolin.books.player.service.ppc.controllers.podcast

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ChangeCatalogStateEpisodeFlow(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each collect call wraps the given collector in a new filtering collector.
        upstream.collect(ChangeCatalogStateEpisodeCollector<Any?>(collector))
    }
}
