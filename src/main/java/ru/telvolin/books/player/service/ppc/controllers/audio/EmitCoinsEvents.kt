/*
 * Re-emits coin purchase events, converted to player purchase events, into the current collector;
 * a null roadmap or a null event flow emits nothing and returns at once.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import ru.telvolin.purchase.coins.roadmap.PurchaseCoinsRoadMap

internal suspend fun FlowCollector<PlayerPurchaseEvent>.emitCoinsEvents(map: PurchaseCoinsRoadMap?) {
    emitAll(map?.observeEvents()?.let(::PurchaseByCoinsEventsFlow) ?: emptyFlow())
}
