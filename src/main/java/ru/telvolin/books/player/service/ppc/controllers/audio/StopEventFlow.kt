/*
 * Wraps a lifecycle event flow and forwards only ON_STOP events to the collector, dropping all
 * others.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.player.service.ppc.providers.LifecycleEvent

/**
 * Фильтрация событий: пропускает только [LifecycleEvent.ON_STOP]
 */
internal class StopEventFlow(private val source: Flow<LifecycleEvent>) : Flow<LifecycleEvent> {
    override suspend fun collect(collector: FlowCollector<LifecycleEvent>) = source.collect {
        // Each ON_STOP is forwarded, including repeated ones, since nothing deduplicates them.
        if (it == LifecycleEvent.ON_STOP) {
            collector.emit(it)
        }
    }
}
