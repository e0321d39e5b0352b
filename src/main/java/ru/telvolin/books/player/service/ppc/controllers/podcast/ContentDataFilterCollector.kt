/*
 * Downstream half of ContentDataFilter: forwards only ContentData.Episode values and drops every
 * other type.
 */
package ru.telvolin.books.player.service.ppc.controllers.podcast

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.player.entity.ContentData

internal class ContentDataFilterCollector(private val collector: FlowCollector<ContentData.Episode>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Null fails this is check, so it is dropped too.
        if (value is ContentData.Episode) {
            collector.emit(value)
        }
    }
}
