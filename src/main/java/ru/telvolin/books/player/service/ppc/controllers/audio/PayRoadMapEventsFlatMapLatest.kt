/*
 * Shaped as a flow transform block: each incoming roadmap has its observeEvents stream forwarded
 * whole to the collector.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.emitAll
import ru.telvolin.books.pay.roadmap.PayRoadMapEvent
import ru.telvolin.books.pay.roadmap.PayRoadmap

public class PayRoadMapEventsFlatMapLatest : suspend (FlowCollector<PayRoadMapEvent>, PayRoadmap?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<PayRoadMapEvent>, roadmap: PayRoadmap?) {
        // A null roadmap falls back to emptyFlow, so that value emits nothing and returns at once.
        collector.emitAll(roadmap?.observeEvents() ?: emptyFlow())
    }
}
