/*
 * Wraps a source flow so that each collection sees only its ContentData.AudioData values, filtered
 * by AudioDataFilterCollector.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AudioDataFilterFlow(private val source: Flow<Any?>): Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(AudioDataFilterCollector(collector))
    }
}
