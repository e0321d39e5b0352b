/*
 * Exposes collection (pile) queries as suspend functions. Each one forwards its arguments to the
 * injected CollectionInteractor and wraps the call with toResult, so callers get a Response around
 * ServerData. No state is kept beyond the interactor, and the calls need no set order.
 */
package ru.telvolin.books.droid.source.repository

import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.feed.PileListModel
import ru.telvolin.books.entity.pojo.feed.PileModel
import ru.telvolin.books.entity.pojo.feed.SimplePileModel
import ru.telvolin.books.entity.pojo.search.SearchOutputModel
import ru.telvolin.books.interactors.CollectionInteractor
import ru.telvolin.books.response.Response
import ru.telvolin.books.response.toResult

class CollectionRepository(private val interactor: CollectionInteractor){

    /**
     * count defaults to 200 and isFilter to false. page has no default, so callers that skip count
     * must pass page by name.
     */
    suspend fun getCollection(
        id: Int, count: Int = 200, page: Int, isFilter: Boolean = false
    ): Response<ServerData<PileModel>> {
        return toResult { interactor.getCollection(id, count, page, isFilter) }
    }

    suspend fun getCollectionRecommended(
        screenType: Int, count: Int = 200, page: Int, isFilter: Boolean
    ): Response<ServerData<PileModel>> {
        return toResult { interactor.getCollectionRecommended(screenType, count, page, isFilter) }
    }

    suspend fun getCollections(
        screenId: Int, count: Int = 200, page: Int
    ): Response<ServerData<PileListModel>> {
        return toResult { interactor.getCollections(screenId, count, page) }
    }

    suspend fun getContentCollection(
        contentId: Int, page: Int
    ): Response<ServerData<SearchOutputModel<SimplePileModel>>> {
        // Page size is fixed at 200 here, so unlike the other methods, callers cannot change it.
        return toResult { interactor.getContentCollection(contentId, 200, page) }
    }

}
