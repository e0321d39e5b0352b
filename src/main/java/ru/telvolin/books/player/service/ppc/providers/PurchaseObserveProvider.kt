/*
 * Exposes purchase events as a StateFlow, which always holds a current value.
 */
package ru.telvolin.books.player.service.ppc.providers

import kotlinx.coroutines.flow.StateFlow

interface PurchaseObserveProvider {

    val purchaseFlow: StateFlow<PurchaseEvent>
}
