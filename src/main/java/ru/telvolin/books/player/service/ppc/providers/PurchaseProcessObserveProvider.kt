/*
 * Exposes PlayerPurchaseEvent values as a StateFlow, so readers always see the latest one.
 */
package ru.telvolin.books.player.service.ppc.providers

import kotlinx.coroutines.flow.StateFlow
import ru.telvolin.books.player.service.ppc.controllers.audio.PlayerPurchaseEvent

interface PurchaseProcessObserveProvider {

    val purchaseFlow: StateFlow<PlayerPurchaseEvent>
}
