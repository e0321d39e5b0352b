/*
 * Buys books for coins through PurchaseCoinsRoadMap and checks the ContentServer's coin balance
 * before and after. Choosing the offer opens a confirmation dialog, and confirming posts the coin
 * purchase. Results arrive on observePurchasedResult, which is collected in backgroundScope. The
 * balance starts at 100 and the first purchase takes it to 40; a second, refused purchase leaves
 * it there.
 */
package ru.telvolin.commerce

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.runTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.entity.pojo.subscriptions.offer.AdditionalOffer
import ru.telvolin.books.entity.pojo.subscriptions.offer.Offer
import ru.telvolin.purchase.coins.roadmap.PurchaseByCoinsDialogState
import ru.telvolin.purchase.coins.roadmap.PurchaseByCoinsEvent
import ru.telvolin.purchase.coins.roadmap.PurchaseByCoinsRoadMapResult
import ru.telvolin.purchase.coins.roadmap.PurchaseCoinsRoadMapImpl
import ru.telvolin.purchase.coins.roadmap.PurchaseCoinsRoadMapInputApi
import stubs.server.content.ContentServer

/** Books bought for coins through PurchaseCoinsRoadMap against the content stand-in's balance. */
@OptIn(ExperimentalCoroutinesApi::class)
class PurchaseCoinsRoadMapTest {

    private val server = ContentServer().start()
    private val backend = CommerceBackend(server)

    /**
     * The mapper returns Unit, so the purchase reply's data is dropped and only success or error
     * matters.
     */
    private val inputApi = object : PurchaseCoinsRoadMapInputApi {
        override suspend fun purchaseByCoins(contentId: Int) =
            backend.call("POST", "api/clients/purchases/coins/$contentId") { }
        override suspend fun sendNotification(notification: Notification) = Unit
    }

    @After
    fun tearDown() = server.close()

    /**
     * Reads totalCoins straight from the server, outside the roadmap.
     */
    private fun balance() = backend.call("GET", "api/clients/coins") { it.asJsonObject["totalCoins"].asInt }.dataNotNull().data

    @Test
    fun bookIsBoughtForCoinsUntilTheBalanceRunsOut() = runTest {
        val roadmap = PurchaseCoinsRoadMapImpl(inputApi).create(backgroundScope)
        val results = mutableListOf<PurchaseByCoinsRoadMapResult>()
        backgroundScope.launch { roadmap.observePurchasedResult().collect { results += it } }
        assertEquals(100, balance())

        roadmap.purchaseByCoinsClicked(1003, Offer.PurchaseByCoins(AdditionalOffer("60 coins", "for this book"), "Buy for coins", ""))
        // The dialog shows the offer's own text, "60 coins", which is passed in here and not read
        // from the server.
        val dialog = roadmap.observeIsNeedShowDialog().value as PurchaseByCoinsDialogState.Visible
        assertEquals("60 coins", dialog.coinsData.totalCoins)
        roadmap.purchaseByCoinClick(dialog.contentId)
        settle()
        assertTrue(results.single() is PurchaseByCoinsRoadMapResult.Success)
        assertEquals(PurchaseByCoinsEvent.Success, roadmap.observeEvents().value)
        // 100 − 60 = 40: the purchase of 1003 took 60 coins.
        assertEquals(40, balance())

        // Bought without the dialog step. The server refuses it with 40 coins left, so the dialog
        // turns to Error and the balance stays at 40. Closing the error dialog then reports a
        // cancelled purchase.
        roadmap.purchaseByCoinClick(1006)
        settle()
        assertTrue(results.last() is PurchaseByCoinsRoadMapResult.Error)
        assertEquals(PurchaseByCoinsDialogState.Error, roadmap.observeIsNeedShowDialog().value)
        assertEquals(40, balance())
        roadmap.onCloseDialogClickInErrorDialog()
        settle()
        assertEquals(PurchaseByCoinsEvent.UserCancelPurchaseProcess, roadmap.observeEvents().value)
    }
}
