/*
 * Wraps payment and purchased-content server calls in Response results through toResult, and keeps
 * a local store of purchased content ids in step with the server. A coin purchase that returns
 * data triggers updatePurchasedContent, which fetches the whole purchased list and writes its ids
 * to storage only for a logged-in user. observePurchasedContent and getPurchasedContentFromLocal
 * read that store, and clearPurchasedContent empties it.
 */
package ru.telvolin.books.droid.source.repository.payment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import ru.telvolin.books.droid.source.proxy.AuthProxy
import ru.telvolin.books.entity.pojo.BookSortOrder
import ru.telvolin.books.entity.pojo.ListInfo
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.book.purchased.PurchasedContentModel
import ru.telvolin.books.entity.pojo.isUserLoggedIn
import ru.telvolin.books.interactors.payment.PaymentInteractor
import ru.telvolin.books.interactors.purchased.content.PurchasedContentInteractor
import ru.telvolin.books.response.Response
import ru.telvolin.books.response.toResult
import ru.telvolin.books.room.storage.purchased.PurchasedContentStorage

class PurchasedContentRepository(
    private val paymentInteractor: PaymentInteractor,
    private val purchasedInteractor: PurchasedContentInteractor,
    private val purchasedContentStorage: PurchasedContentStorage,
    private val authProxy: AuthProxy,
) {

    /**
     * The local ids are refreshed only when the purchase Response carries data. The refresh's own
     * Response is discarded, so a failed refresh leaves the purchase result as it is.
     */
    suspend fun purchaseContentByCoins(contentId: Int): Response<ServerData<Unit>> {
        return toResult {
            paymentInteractor.purchaseContentByCoins(contentId)
        }.also {
            if (it.data() != null) {
                updatePurchasedContent()
            }
        }
    }

    suspend fun clientsPurchasesSession(
        contentId: Int,
        promoCode: String?
    ): Response<ServerData<String>> {
        return toResult {
            paymentInteractor.clientsPurchasesSession(contentId, promoCode)
        }
    }

    /**
     * Passes null count and page to get the full purchased list and keeps only the ids. The server
     * call is made before the login check, so a logged-out user still triggers it but gets an
     * empty list, and storage is not touched.
     */
    suspend fun updatePurchasedContent(): Response<List<Int>> {
        return toResult {
            val purchasedContentIds = purchasedInteractor.getPurchasedContent(count = null, page = null).data.list
                .map { it.id }

            val isUserLoggedIn = authProxy.getAuth().isUserLoggedIn()

            // Purchased content is stored locally only for a logged-in user
            if (!isUserLoggedIn) {
                return@toResult listOf<Int>()
            }

            purchasedContentStorage.insertPurchasedContents(purchasedContentIds)

            purchasedContentIds
        }
    }

    suspend fun getPurchasedContent(
        page: Int,
        contentTypeIds: List<ContentType>?,
        bookSort: BookSortOrder,
        count: Int,
    ): Response<ServerData<ListInfo<PurchasedContentModel>>> {
        return toResult {
            purchasedInteractor.getPurchasedContent(
                contentTypeIds = contentTypeIds,
                sortOrder = bookSort,
                count = count,
                page = page
            )
        }
    }

    suspend fun getPurchasedContentFromLocal() =
        purchasedContentStorage.getPurchasedContent()

    /**
     * Emits only when the set of purchased ids changes, regardless of order.
     */
    fun observePurchasedContent(): Flow<List<Int>> {
        // Lists of different sizes always pass through. For example, [1, 2] followed by [1, 2, 3]
        // emits, while [1, 2] followed by [2, 1] does not.
        return purchasedContentStorage.observePurchasedContent()
            .distinctUntilChanged { old, new ->
                old.size == new.size && old.containsAll(new)
            }
    }

    suspend fun clearPurchasedContent() {
        purchasedContentStorage.clearPurchasedContent()
    }
}
