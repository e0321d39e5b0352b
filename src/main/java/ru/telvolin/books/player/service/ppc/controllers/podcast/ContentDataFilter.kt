/*
 * Narrows an untyped flow to its ContentData.Episode items: collect wraps the downstream collector
 * in ContentDataFilterCollector and hands it upstream.
 */
package ru.telvolin.books.player.service.ppc.controllers.podcast

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.player.entity.ContentData

internal class ContentDataFilter(private val upstream: Flow<Any?>) : Flow<ContentData.Episode> {
    override suspend fun collect(collector: FlowCollector<ContentData.Episode>) {
        // Each collect call starts a fresh upstream collection.
        upstream.collect(ContentDataFilterCollector(collector))
    }
}
