/*
 * Lets a collector of player purchase events accept coin purchase events by converting each with
 * toPlayerPurchaseEvent before passing it on.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.purchase.coins.roadmap.PurchaseByCoinsEvent

internal class PurchaseByCoinsEventsCollector(
  private val unsafeFlow: FlowCollector<PlayerPurchaseEvent>,
) : FlowCollector<PurchaseByCoinsEvent> {
  override suspend fun emit(value: PurchaseByCoinsEvent) {
    unsafeFlow.emit(value.toPlayerPurchaseEvent())
  }
}
