/*
 * Wraps a ContentData flow so that collectors get only its AudioData items, in upstream order. The
 * filtering is done item by item through AudioDataFilterCollector.
 */
package ru.telvolin.books.player.service.ppc.controllers.base

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.player.entity.ContentData

internal class AudioDataFilterFlow(
    private val upstream: Flow<ContentData>,
) : Flow<ContentData.AudioData> {
    override suspend fun collect(collector: FlowCollector<ContentData.AudioData>) {
        upstream.collect(AudioDataFilterCollector(collector))
    }
}
