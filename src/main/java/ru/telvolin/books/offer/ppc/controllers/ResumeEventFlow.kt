/*
 * Wraps a lifecycle flow so that only ON_RESUME events reach the collector, collecting the source
 * again for every collector.
 */
package ru.telvolin.books.offer.ppc.controllers

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.core.utils.MixLifecycleEvent

internal class ResumeEventFlow(val flow: Flow<MixLifecycleEvent>) : Flow<MixLifecycleEvent> {

    override suspend fun collect(collector: FlowCollector<MixLifecycleEvent>) {
        flow.collect(ResumeEventCollector(collector))
    }
}
