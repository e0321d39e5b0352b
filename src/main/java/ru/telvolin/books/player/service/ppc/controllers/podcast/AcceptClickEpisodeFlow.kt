/*
 * Wraps a source flow so each collector receives only its ContentData.Episode values, with
 * filtering delegated to AcceptClickEpisodeFlowCollector.
 */
package ru.telvolin.books.player.service.ppc.controllers.podcast

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AcceptClickEpisodeFlow(private val unsafeTransform: Flow<Any?>) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        unsafeTransform.collect(AcceptClickEpisodeFlowCollector(collector))
    }
}
