/*
 * Read-only side of the coin-purchase roadmap state, exposed as a nullable StateFlow for
 * collectors.
 */
package ru.telvolin.books.offer.ppc.providers.roadmaps

import kotlinx.coroutines.flow.StateFlow
import ru.telvolin.purchase.coins.roadmap.PurchaseCoinsRoadMap

internal interface PurchaseCoinsRoadMapObserveProvider {

    val state: StateFlow<PurchaseCoinsRoadMap?>
}
