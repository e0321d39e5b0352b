/*
 * Drives PayRoadmap.init against a ContentServer and records what the roadmap reports through its
 * input and analytics callbacks, along with the server's per-path hit counts. Each roadmap test
 * builds the roadmap on backgroundScope, launches init there and calls settle before asserting.
 * The third test does not use the roadmap: it opens a purchase session directly and checks that
 * ContentAccessManager sees the book as purchased only once the server's purchased set includes
 * it.
 */
package ru.telvolin.commerce

import com.google.gson.JsonObject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.runTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlinx.coroutines.flow.emptyFlow
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.core.manager.ContentAccessManager
import ru.telvolin.books.core.manager.ContentAccessManagerApi
import ru.telvolin.books.core.manager.ContentAccessType
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.entity.pojo.settings.TimeKeepAliveSettings
import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.core.utils.AppCoroutineScope
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.book.FileType
import ru.telvolin.books.entity.pojo.pay.roadmap.PayRoadmapContentData
import ru.telvolin.books.entity.pojo.subscriptions.Price
import ru.telvolin.books.pay.roadmap.InitPurchasePlace
import ru.telvolin.books.pay.roadmap.PayAnalyticsApi
import ru.telvolin.books.pay.roadmap.PayRoadMapEvent
import ru.telvolin.books.pay.roadmap.PayRoadMapInputApi
import ru.telvolin.books.pay.roadmap.PayRoadmap
import ru.telvolin.books.ui.compose.common.dialog.ForeignDialogState
import stubs.server.content.ContentServer

/** The pay roadmap's hand-off to the purchase session of the content stand-in, up to the pay SDK screen. */
@OptIn(ExperimentalCoroutinesApi::class)
class PayRoadmapTest {

    /**
     * JUnit creates a new instance for each test method, so each test gets a fresh server, fresh
     * lists and a fresh foreign flag; tearDown closes the server.
     */
    private val server = ContentServer().start()
    private val backend = CommerceBackend(server)
    private val notifications = mutableListOf<Notification>()
    private val outcomes = mutableListOf<Boolean>()
    /**
     * isForeign reads this on each call; the second test sets it before init so that the roadmap
     * shows the foreign dialog.
     */
    private var foreign = false

    /**
     * getSessionId posts with no body and returns the sessionId string. updatePurchasedContent
     * posts an empty JSON object to the purchased search and unwraps ServerData, giving a Response
     * of purchased book ids.
     */
    private val inputApi = object : PayRoadMapInputApi {
        override suspend fun isProduction() = false
        override suspend fun getSsoTokenId() = "sso-token"
        override suspend fun getSessionId(contentId: Int, promoCode: String?) =
            backend.call("POST", "api/clients/purchases/sessions/$contentId") { it.asJsonObject["sessionId"].asString }
        override fun getNightModeState() = 0
        override suspend fun sendNotification(notification: Notification) { notifications += notification }
        override suspend fun isForeign() = foreign
        override suspend fun updatePurchasedContent() =
            backend.call("POST", "api/clients/books/purchased/search", JsonObject()) { page ->
                page.asJsonObject["items"].asJsonArray.map { it.asJsonObject["id"].asInt }
            }.map { it.data }
    }

    /**
     * Each onBuyContent call appends its isSuccess, so an empty list means the roadmap never
     * reported a purchase outcome.
     */
    private val analyticsApi = object : PayAnalyticsApi {
        override fun onBuyContent(
            payAnalyticData: PayRoadmapContentData, isSuccess: Boolean, price: Float, currency: String?, initPurchasePlace: InitPurchasePlace,
        ) { outcomes += isSuccess }
    }

    @After
    fun tearDown() = server.close()

    private fun book(id: Int) = PayRoadmapContentData(1, ContentType.BOOK, FileType.EPUB, id, "Book $id")

    /**
     * Maps the success payload and rebuilds an Error with the same error. updatePurchasedContent
     * uses it to turn Response<ServerData<List<Int>>> into Response<List<Int>>.
     */
    private fun <T, R> ru.telvolin.books.response.Response<T>.map(transform: (T) -> R) = when (this) {
        is ru.telvolin.books.response.Response.Success -> ru.telvolin.books.response.Response.Success(transform(data))
        is ru.telvolin.books.response.Response.Error -> ru.telvolin.books.response.Response.Error(error)
    }

    @Test
    fun purchaseSessionRefusedForUnknownBookEndsInError() = runTest {
        val roadmap = PayRoadmap(AppCoroutineScope(backgroundScope), ComposeClew(emptyList()), inputApi, analyticsApi)
        // init runs in backgroundScope, which runTest cancels at the end, so a roadmap left
        // waiting cannot hang the test; settle then moves it forward.
        backgroundScope.launch { roadmap.init(Price("₽", 199f, "199 ₽"), InitPurchasePlace.MultiCard, book(999)) }
        settle()

        // The server's session endpoint refuses book 999. The roadmap then ends in Error, reports
        // one failed purchase, sends one Error notification and requests the session exactly once.
        assertEquals(PayRoadMapEvent.Error, roadmap.observeEvents().value)
        assertEquals(listOf(false), outcomes)
        assertTrue(notifications.single() is Notification.Error)
        assertEquals(1, server.hits["/api/clients/purchases/sessions/999"])
    }

    @Test
    fun foreignUserMustAgreeBeforeAnySessionIsOpened() = runTest {
        foreign = true
        val roadmap = PayRoadmap(AppCoroutineScope(backgroundScope), ComposeClew(emptyList()), inputApi, analyticsApi)
        backgroundScope.launch { roadmap.init(Price("₽", 199f, "199 ₽"), InitPurchasePlace.MultiCard, book(1003)) }
        settle()

        // The cast fails the test if the roadmap did not show the foreign dialog after init.
        val dialog = roadmap.observeForeignDialog().value as ForeignDialogState.Visible
        dialog.onCancelClick()
        settle()
        assertEquals(PayRoadMapEvent.UserCancelPurchaseFlow, roadmap.observeEvents().value)
        assertEquals(ForeignDialogState.Hidden, roadmap.observeForeignDialog().value)
        // No request of any kind reached the server, so no session is requested before the foreign
        // dialog is answered. Cancelling also produced no analytics outcome.
        assertTrue(server.hits.isEmpty())
        assertTrue(outcomes.isEmpty())
    }

    @Test
    fun paidSessionUnlocksTheBookThroughContentAccessManager() = runTest {
        // Both change flows are empty, so nothing pushes purchases to the manager; it reads them
        // through getPurchasedBooks, which queries the server's purchased search via inputApi.
        val accessManager = ContentAccessManager(object : ContentAccessManagerApi {
            override suspend fun getAvailableSubscriptions() = emptyList<ru.telvolin.books.entity.pojo.subscriptions.SubscriptionItem>()
            override suspend fun getPurchasedBooks() = inputApi.updatePurchasedContent().dataNotNull().toSet()
            override suspend fun getTimeKeepAliveContentSettings() = TimeKeepAliveSettings()
            override fun observeChangesAvailableSubscriptions() = emptyFlow<List<ru.telvolin.books.entity.pojo.subscriptions.SubscriptionItem>>()
            override fun observeChangesPurchasedBooks() = emptyFlow<Set<Int>>()
        })
        val content = object : MediaContent {
            override val id = 1003
            override val title = "Salt and Stone"
            override val fileType = FileType.EPUB
            override val contentType = ContentType.BOOK
            override val catalogId = 7
        }
        // Opens the session for book 1003 directly, and dataNotNull takes its success payload.
        // Before 1003 is in the server's purchased set, this catalog-7 book, with no subscriptions
        // available, is denied as SubscriptionWrongCatalog.
        inputApi.getSessionId(1003, null).dataNotNull()

        assertEquals(ContentAccessType.DenyType.SubscriptionWrongCatalog, accessManager.isFullAvailableType(content))
        // The billing stand-in takes the session's payment only when test code says so.
        server.purchased += 1003
        assertEquals(ContentAccessType.AccessType.Purchased, accessManager.isFullAvailableType(content))
    }
}
