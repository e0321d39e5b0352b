/*
 * Passes on only the ContentData.Episode values from an upstream flow to the wrapped downstream
 * collector.
 */
package ru.telvolin.books.player.service.ppc.controllers.podcast

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.player.entity.ContentData

internal class ChangeCatalogStateEpisodeCollector<T>(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any other value, null included, is skipped without emitting.
        when (value) {
            is ContentData.Episode -> downstream.emit(value)
        }
    }
}
