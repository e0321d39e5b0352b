/*
 * Keeps the current PlayerPurchaseEvent in a StateFlow that starts at Init. emit replaces it, and
 * purchaseFlow exposes it read-only.
 */
package ru.telvolin.books.player.service.ppc.providers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.telvolin.books.player.service.ppc.controllers.audio.PlayerPurchaseEvent

class PurchaseProcessProvider : PurchaseProcessEventProvider, PurchaseProcessObserveProvider {

    private val privateState = MutableStateFlow<PlayerPurchaseEvent>(PlayerPurchaseEvent.Init)

    override val purchaseFlow = privateState.asStateFlow()

    override suspend fun emit(process: PlayerPurchaseEvent) {
        // StateFlow emit does not suspend. It skips a value equal to the one already held.
        privateState.emit(process)
    }
}
