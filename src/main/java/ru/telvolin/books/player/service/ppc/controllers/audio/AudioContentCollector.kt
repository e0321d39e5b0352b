/*
 * Wraps a downstream collector so that only ContentData.Audio values reach it; every other value,
 * including null, is silently dropped.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.player.entity.ContentData

internal class AudioContentCollector(
    private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is ContentData.Audio) {
            collector.emit(value)
        }
    }
}
