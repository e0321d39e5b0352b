/*
 * Forwards to the wrapped collector only values of type ContentData.Audio; anything else,
 * including null, is dropped without emitting.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.player.entity.ContentData

internal class AudioFilterCollector(private val collector: FlowCollector<Any?>): FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is ContentData.Audio) {
            collector.emit(value)
        }
    }
}
