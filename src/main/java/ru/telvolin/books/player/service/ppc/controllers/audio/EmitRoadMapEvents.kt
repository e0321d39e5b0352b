/*
 * Forwards pay roadmap events, mapped through RoadMapEventsFlow, into the current collector; when
 * the roadmap or its event flow is null, nothing is emitted.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import ru.telvolin.books.pay.roadmap.PayRoadmap

internal suspend fun FlowCollector<PlayerPurchaseEvent>.emitRoadMapEvents(roadmap: PayRoadmap?) {
    emitAll(roadmap?.observeEvents()?.let(::RoadMapEventsFlow) ?: emptyFlow())
}
