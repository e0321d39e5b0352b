/*
 * Narrows an untyped flow to its ContentData.Audio values, silently skipping every other item
 * without ending collection.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.player.entity.ContentData

internal class AudioContentFlow(private val source: Flow<*>) : Flow<ContentData.Audio> {
    override suspend fun collect(collector: FlowCollector<ContentData.Audio>) {
        source.collect {
            if (it is ContentData.Audio) collector.emit(it)
        }
    }
}
