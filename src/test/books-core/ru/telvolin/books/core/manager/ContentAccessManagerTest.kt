/*
 * Checks how ContentAccessManager classifies access to a book from purchases, the book's catalog
 * and the user's subscriptions. It uses a fake API that returns fixed lists and emits no changes.
 * Each case builds a manager from its own fake and asks for the access type of book 10 in catalog
 * 5, unless another book is given. A purchase or catalog 1 grants access without a subscription. A
 * subscription to another catalog, an inactive one, or one that ended longer ago than the
 * keep-alive setting is each denied with its own reason.
 */
package ru.telvolin.books.core.manager

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.book.FileType
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.entity.pojo.settings.TimeKeepAliveSettings
import ru.telvolin.books.entity.pojo.subscriptions.BillingType
import ru.telvolin.books.entity.pojo.subscriptions.BillingTypeEnum
import ru.telvolin.books.entity.pojo.subscriptions.Catalog
import ru.telvolin.books.entity.pojo.subscriptions.ClientSubscription
import ru.telvolin.books.entity.pojo.subscriptions.Status
import ru.telvolin.books.entity.pojo.subscriptions.StatusTypeEnum
import ru.telvolin.books.entity.pojo.subscriptions.Subscription
import ru.telvolin.books.entity.pojo.subscriptions.SubscriptionItem
import ru.telvolin.books.entity.pojo.subscriptions.styles.StyleOptionsClientSubscription

class ContentAccessManagerTest {

    /**
     * Only the id and catalog vary; the title, file type and content type are fixed for every
     * book.
     */
    private class Book(override val id: Int, override val catalogId: Int) : MediaContent {
        override val title = "book $id"
        override val fileType = FileType.EPUB
        override val contentType: ContentType = ContentType.BOOK
    }

    /**
     * The keep-alive setting defaults to 3 for books, which the expiry test relies on. The observe
     * methods return empty flows, so nothing changes after the first read.
     */
    private class Api(
        private val subscriptions: List<SubscriptionItem> = emptyList(),
        private val purchased: Set<Int> = emptySet(),
        private val keepAlive: TimeKeepAliveSettings = TimeKeepAliveSettings(book = 3),
    ) : ContentAccessManagerApi {
        override suspend fun getAvailableSubscriptions() = subscriptions
        override suspend fun getPurchasedBooks() = purchased
        override suspend fun getTimeKeepAliveContentSettings() = keepAlive
        override fun observeChangesAvailableSubscriptions(): Flow<List<SubscriptionItem>> = emptyFlow()
        override fun observeChangesPurchasedBooks(): Flow<Set<Int>> = emptyFlow()
    }

    /**
     * Only the catalog id, status and end date vary between tests. The end date goes in both as
     * text and as epoch milliseconds, and the remaining fields get fixed values.
     */
    private fun subscription(catalogId: Int, status: StatusTypeEnum, activeBefore: DateTime): SubscriptionItem {
        val billing = BillingType(BillingTypeEnum.CARD, "card", "card")
        val client = ClientSubscription(
            activeBefore.toString(), activeBefore.millis, billing, "", 0, "", 0,
            Status("", status, ""), 7, 70, "", 0, "", 0, null, null,
            StyleOptionsClientSubscription(false, false, false, false, "", false),
        )
        val plan = Subscription(
            null, listOf(billing), "", 7, listOf(Catalog(catalogId, "catalog")), "plan", emptyList(),
            null, null, "", null, null, false, null, null, "", false,
        )
        return SubscriptionItem(client, plan)
    }

    private fun access(api: Api, book: Book = Book(id = 10, catalogId = 5)) =
        runBlocking { ContentAccessManager(api).isFullAvailableType(book) }

    @Test
    fun purchasedBookIsOpenWithoutSubscription() {
        // Book 10 is in the purchased set, so the purchase grants access even though no
        // subscription exists; isFullAvailable agrees.
        assertEquals(ContentAccessType.AccessType.Purchased, access(Api(purchased = setOf(10))))
        assertTrue(runBlocking { ContentAccessManager(Api(purchased = setOf(10))).isFullAvailable(Book(10, 5)) })
    }

    @Test
    fun defaultCatalogIsFree() {
        // There are no purchases and no subscriptions, yet catalog 1 gives free access.
        assertEquals(ContentAccessType.AccessType.Free, access(Api(), Book(id = 10, catalogId = 1)))
    }

    @Test
    fun activeSubscriptionOfTheCatalogOpensTheBook() {
        val api = Api(listOf(subscription(5, StatusTypeEnum.ACTIVE, DateTime.now().plusDays(10))))
        assertEquals(ContentAccessType.AccessType.Subscription, access(api))
    }

    @Test
    fun subscriptionOfAnotherCatalogIsWrongCatalog() {
        val api = Api(listOf(subscription(6, StatusTypeEnum.ACTIVE, DateTime.now().plusDays(10))))
        assertEquals(ContentAccessType.DenyType.SubscriptionWrongCatalog, access(api))
        // A deny type makes isFullAvailable return false.
        assertFalse(runBlocking { ContentAccessManager(api).isFullAvailable(Book(10, 5)) })
    }

    @Test
    fun inactiveSubscriptionIsDeniedByStatus() {
        val api = Api(listOf(subscription(5, StatusTypeEnum.INACTIVE, DateTime.now().plusDays(10))))
        assertEquals(ContentAccessType.DenyType.SubscriptionDenyStatus, access(api))
    }

    @Test
    fun expiredSubscriptionStaysOpenOnlyForTheOfflineGracePeriod() {
        // With keep-alive 3, an end date 2 days ago still grants subscription access, while 4 days
        // ago is denied as expired, so the cut-off lies between them.
        val withinGrace = Api(listOf(subscription(5, StatusTypeEnum.ACTIVE, DateTime.now().minusDays(2))))
        assertEquals(ContentAccessType.AccessType.Subscription, access(withinGrace))
        val pastGrace = Api(listOf(subscription(5, StatusTypeEnum.ACTIVE, DateTime.now().minusDays(4))))
        assertEquals(ContentAccessType.DenyType.SubscriptionDateExpire, access(pastGrace))
    }
}
