/*
 * Wraps a multi-card interactor, an offline content proxy and a local rating store so that callers
 * get Response results instead of exceptions. Card loads go through the repository scope and fall
 * back to the offline copy when the interactor fails. Ratings are written to local storage before
 * the network call, so updateBookRatings can later resend them all. Rating reads refresh local
 * storage on success and fall back to it on failure.
 */
package ru.telvolin.books.droid.source.repository

import ru.telvolin.books.core.utils.AppCoroutineScope
import ru.telvolin.books.core.utils.getRepositoryScope
import ru.telvolin.books.droid.source.proxy.OfflineContentProxy
import ru.telvolin.books.entity.getUnixTimestampLong
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.book.BaseBookItemCollection
import ru.telvolin.books.entity.pojo.book.ContentRating
import ru.telvolin.books.entity.pojo.book.SavedContentRating
import ru.telvolin.books.entity.pojo.book.buttons.MultiCardButtonsListModel
import ru.telvolin.books.entity.pojo.kion.KionRecommendationsListModel
import ru.telvolin.books.entity.pojo.multicard.MultiCardFullModel
import ru.telvolin.books.entity.pojo.multicard.SequenceContentModel
import ru.telvolin.books.entity.pojo.search.SearchNamedOutputModel
import ru.telvolin.books.entity.pojo.search.SearchOutputModel
import ru.telvolin.books.interactors.multicard.MultiCardInteractor
import ru.telvolin.books.octopus.tools.getJobKeyForParams
import ru.telvolin.books.octopus.tools.withBlockDuplicate
import ru.telvolin.books.response.Response
import ru.telvolin.books.response.toResult
import ru.telvolin.books.room.storage.ContentRatingStorage
import kotlinx.coroutines.CoroutineScope

class MultiCardRepository(
    private val offlineContentProxy: OfflineContentProxy,
    private val bookRatingStorage: ContentRatingStorage,
    private val multiCardInteractor: MultiCardInteractor,
    appCoroutineScope: AppCoroutineScope,
) {

    /**
     * Scope named after this class; only getMultiCard runs its work in it, and the other calls run
     * in the caller's coroutine.
     */
    private val scope: CoroutineScope = appCoroutineScope.getRepositoryScope(MultiCardRepository::class.simpleName)

    suspend fun getMultiCard(id: Int) : Response<ServerData<MultiCardFullModel>> {
        // The job key is built from the method name and the id, so calls for different cards get
        // different keys.
        return scope.withBlockDuplicate(getJobKeyForParams("getMultiCard", id)) {
            toResult {
                try {
                    val result = multiCardInteractor.getMultiCard(id)
                    // Cards the offline proxy does not hold are returned as fetched, and no
                    // offline copy is created for them.
                    if (!offlineContentProxy.contains(id)) return@toResult result
                    val multiCardModel = result.data.items.firstOrNull { it.id == id }
                    multiCardModel?.let {
                        // Refreshes the stored offline copy with the matching card from the
                        // server. If no item has the requested id, the copy stays unchanged.
                        offlineContentProxy.addMultiCard(it)
                    }
                    result
                } catch (ex: Exception) {
                    // Fall back to the offline copy of the card
                    val multiCardModel = offlineContentProxy.getMultiCardById(id)
                    // An offline copy with no items counts as unusable, so the original network
                    // exception is rethrown rather than returning an empty card.
                    if (multiCardModel != null && multiCardModel.items.isEmpty()) {
                        throw ex
                    }
                    ServerData(multiCardModel ?: throw ex, null)
                }
            }
        }.await()
    }

    suspend fun getMultiButtons(contentIds: List<Int>) : Response<ServerData<MultiCardButtonsListModel>> {
        return toResult {
            multiCardInteractor.getMultiButtons(contentIds)
        }
    }

    suspend fun setBookRating(contentId: Int, rating: Int) : Boolean {
        val bookRating = SavedContentRating(
            contentId = contentId,
            rating = rating,
            updateTime = getUnixTimestampLong()
        )
        // The local insert runs first, so the rating stays stored even when the network send
        // fails, and the result reports false.
        val result = toResult {
            bookRatingStorage.insertBookRating(bookRating)
            multiCardInteractor.setBookRating(listOf(bookRating))
        }

        return !result.hasError()
    }

    suspend fun updateBookRatings() {
        toResult {
            val bookRatings = bookRatingStorage.getAllRatings()
            // With nothing stored, the network call is skipped. Any failure is swallowed because
            // the result is discarded.
            if (bookRatings.isEmpty()) return@toResult null
            multiCardInteractor.setBookRating(bookRatings)
        }
    }

    suspend fun clearContentRatings() {
        bookRatingStorage.deleteAllRatings()
    }

    suspend fun getBookRating(
        contentIds: List<Int>,
        fromStorageOnly: Boolean,
    ) : List<ContentRating> {
        // Skips the network entirely and answers only from local storage.
        if (fromStorageOnly) return contentRatingsFromStorage(contentIds)

        val result = toResult {
            multiCardInteractor.getBookRating(contentIds)
        }

        when(result) {
            is Response.Success -> {
                result.data.data.forEach {
                    val rating = SavedContentRating(
                        contentId = it.contentId,
                        updateTime = getUnixTimestampLong(),
                        rating = it.rating ?: 0
                    )
                    bookRatingStorage.insertBookRating(rating)
                }
            }
            else -> return contentRatingsFromStorage(contentIds)
        }

        return result.data()?.data ?: listOf()
    }

    private suspend fun contentRatingsFromStorage(contentIds: List<Int>): List<ContentRating> {
        // Loads every stored rating and filters in memory. Results follow storage order, ids with
        // no stored rating are simply absent, and an empty contentIds list yields an empty list.
        return bookRatingStorage.getAllRatings()
            .filter { contentIds.contains(it.contentId) }
            .map {
                ContentRating(it.contentId, it.rating)
            }
    }

    suspend fun getSeriesPaginated(
        id: Int,
        count: Int,
        page: Int,
        isFilter: Boolean,
    ): Response<ServerData<SearchOutputModel<SequenceContentModel>>> =
        toResult { multiCardInteractor.getSeriesPaginated(id, count, page, isFilter) }

    suspend fun getSimilarContent(
        id: Int,
        count: Int,
        page: Int,
        isFilter: Boolean,
    ): Response<ServerData<SearchNamedOutputModel<BaseBookItemCollection>>> =
        toResult { multiCardInteractor.getSimilarContent(id, count, page, isFilter) }

    suspend fun getKionRecommendation(id: Int): Response<ServerData<KionRecommendationsListModel>> =
        toResult { multiCardInteractor.getKionRecommendation(id) }
}
