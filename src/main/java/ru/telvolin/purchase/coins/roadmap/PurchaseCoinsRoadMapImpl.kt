/*
 * Factory that builds a PurchaseCoinsRoadMap for a caller's scope, sharing one input API across
 * instances.
 */
package ru.telvolin.purchase.coins.roadmap

import kotlinx.coroutines.CoroutineScope

class PurchaseCoinsRoadMapImpl(
    private val inputApi: PurchaseCoinsRoadMapInputApi
) : PurchaseCoinsRoadMap.Factory {

    override fun create(scope: CoroutineScope): PurchaseCoinsRoadMap {
        return PurchaseCoinsRoadMap(scope, inputApi)
    }
}
