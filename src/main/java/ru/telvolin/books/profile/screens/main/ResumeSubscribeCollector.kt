/*
 * Converts each RoadMapEvent it receives into a ResumeSubscribeProcess and passes it straight to
 * the downstream collector, one output per input, in the same order.
 */
package ru.telvolin.books.profile.screens.main

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.subscription.roadmap.RoadMapEvent

internal class ResumeSubscribeCollector(
    private val downstream: FlowCollector<ResumeSubscribeProcess>,
) : FlowCollector<RoadMapEvent> {
    override suspend fun emit(value: RoadMapEvent) {
        downstream.emit(value.toProcess())
    }
}
