/*
 * Keeps a local DAO record of purchased content ids in step with the payment and user-books
 * gateways. A coin purchase that succeeds triggers a refresh that fetches the purchased books from
 * the server and writes their ids into the DAO. Purchase checks and observers then read only the
 * DAO, while the sorted full list comes straight from the gateway.
 */
package ru.telvolin.books.octopus.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import ru.telvolin.books.octopus.entity.request.favorites.sort.SortPurchasedBooksModelKmm
import ru.telvolin.books.octopus.entity.response.favorites.ClientBookListModelKmm
import ru.telvolin.books.octopus.gateway.UserBooksGateway
import ru.telvolin.books.octopus.gateway.payments.PaymentGateway
import ru.telvolin.books.octopus.storage.dao.PurchasedContentDao

class PurchasedContentRepository(
    private val paymentGateway: PaymentGateway,
    private val userBooksGateway: UserBooksGateway,
    private val purchasedContentDao: PurchasedContentDao
) {

    /**
     * A null response is turned into a failed Result by the !! inside runCatching. The refresh
     * runs only after success, and its own Result is dropped, so a failed refresh still returns
     * success.
     */
    suspend fun purchaseContentByCoins(contentId: Int): Result<Unit> {
        return withContext(Dispatchers.IO) {
            runCatching {
                paymentGateway.purchaseByCoins(contentId).data!!
                Unit
            }.also {
                if (it.isSuccess) {
                    updatePurchasedContent()
                }
            }
        }
    }

    suspend fun clientsPurchasesSession(contentId: Int): Result<String> {
        return withContext(Dispatchers.IO) {
            runCatching {
                // Null data or a null sessionId becomes a failed Result.
                paymentGateway.clientsPurchasesSessionPost(contentId).data?.sessionId!!
            }
        }
    }

    /**
     * Uses a default sort model and turns the ids into a set, dropping duplicates, then stores
     * them before returning that set.
     */
    suspend fun updatePurchasedContent(): Result<Set<Int>> {
        return withContext(Dispatchers.IO) {
            runCatching {
                userBooksGateway
                    .getClientPurchasedBooks(SortPurchasedBooksModelKmm())
                    .data!!
                    .books
                    .map { it.id }
                    .toSet()
                    .also { ids ->
                        purchasedContentDao.insertPurchasedContents(ids)
                    }
            }
        }
    }

    /**
     * There is no runCatching here, so gateway errors and null data throw to the caller.
     */
    suspend fun getPurchasedContent(sortPurchasedBooksModelKmm: SortPurchasedBooksModelKmm): ClientBookListModelKmm {
        return withContext(Dispatchers.IO) {
            userBooksGateway.getClientPurchasedBooks(sortPurchasedBooksModelKmm).data!!
        }
    }

    /**
     * Reads the DAO cache without a network call, so the answer is only as current as the last
     * refresh.
     */
    suspend fun isContentPurchased(contentId: Int): Boolean {
        return purchasedContentDao.isContentPurchased(contentId)
    }

    fun observePurchasedContent(): Flow<Set<Int>> {
        return purchasedContentDao.observePurchasedContent()
    }

    suspend fun deleteAll() {
        purchasedContentDao.deleteAll()
    }
}
