/*
 * Holds the current PurchaseEvent, starting at Init. emit assigns it without suspending.
 */
package ru.telvolin.books.player.service.ppc.providers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class PurchaseProvider : PurchaseEventProvider, PurchaseObserveProvider {

    private val privateFlow = MutableStateFlow<PurchaseEvent>(PurchaseEvent.Init)

    override val purchaseFlow = privateFlow.asStateFlow()

    override fun emit(event: PurchaseEvent) {
        // Equal values are conflated. Sending BuyByCoins twice in a row reaches collectors once.
        // Each new OpenOffers instance is delivered, since the class has no data equality.
        privateFlow.value = event
    }
}
