/*
 * A filtering collector that passes only ON_RESUME lifecycle events downstream and silently drops
 * every other event.
 */
package ru.telvolin.books.offer.ppc.controllers

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.core.utils.MixLifecycleEvent

internal class ResumeEventCollector(val collector: FlowCollector<MixLifecycleEvent>) : FlowCollector<MixLifecycleEvent> {

    override suspend fun emit(value: MixLifecycleEvent) {
        if (value == MixLifecycleEvent.ON_RESUME) collector.emit(value)
    }
}
