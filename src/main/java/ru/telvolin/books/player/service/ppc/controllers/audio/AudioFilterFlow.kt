/*
 * Wraps a source flow so that each collect call runs the source through AudioFilterCollector and
 * keeps only ContentData.Audio values.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AudioFilterFlow(private val source: Flow<Any?>): Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(AudioFilterCollector(collector))
    }
}
