/*
 * Forwards each ContentData.Episode value unchanged to the downstream collector and drops every
 * other value, null included.
 */
package ru.telvolin.books.player.service.ppc.controllers.podcast

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.player.entity.ContentData

internal class CreateEpisodeCollector<T>(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value) {
            is ContentData.Episode -> downstream.emit(value)
        }
    }
}
