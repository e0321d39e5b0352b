/*
 * Keeps an optional coin-purchase roadmap in a StateFlow and lets the player create, observe, run
 * and clear it. initRoadMap must be called before startPurchaseProcess. While the value is null,
 * startPurchaseProcess does nothing. The roadmap is built on the shared app scope, and purchases
 * are launched on it.
 */
package ru.telvolin.books.droid.di.module

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import ru.telvolin.books.core.utils.AppCoroutineScope
import ru.telvolin.books.player.ui.PurchaseByCoinsRoadMapPlayerApi
import ru.telvolin.purchase.coins.roadmap.PurchaseCoinsRoadMap

class PurchaseByCoinsRoadMapPlayerApiImpl(
    private val purchaseByCoinsRoadMapFactory: PurchaseCoinsRoadMap.Factory,
    private val appCoroutineScope: AppCoroutineScope
) : PurchaseByCoinsRoadMapPlayerApi {

    private val payRoadMap = MutableStateFlow<PurchaseCoinsRoadMap?>(null)

    override fun initRoadMap() {
        // Each call builds a new roadmap and replaces the old one, so collectors switch to the new
        // instance.
        payRoadMap.value = purchaseByCoinsRoadMapFactory.create(appCoroutineScope)
    }

    override fun observeRoadMap(): StateFlow<PurchaseCoinsRoadMap> {
        return payRoadMap.asStateFlow() as StateFlow<PurchaseCoinsRoadMap>
    }

    override fun startPurchaseProcess(contentId: Int) {
        // The roadmap is read once, before launching. A later clear does not cancel a purchase
        // that has already started.
        payRoadMap.value?.let { roadMap ->
            appCoroutineScope.launch {
                roadMap.purchaseByCoins(contentId)
            }
        }
    }

    /**
     * очищаем дорожную карту для оплаты коинами
     */
    override fun clearPurchasedRoadMap() {
        payRoadMap.value = null
    }
}
