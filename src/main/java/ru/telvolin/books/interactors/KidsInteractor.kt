/*
 * Wraps the kids-mode requests of the octopus gateway for the app. Each suspend method sends one
 * request through octopus.kidsGateway inside octopusErrorToThrowable, with the shared remote
 * logger. Each read call then passes the reply through responseInfoNotNull and maps its data with
 * toAppData, so callers get ServerData of app models. The class holds only the two injected
 * collaborators, and its methods need no call order.
 */
package ru.telvolin.books.interactors

import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.feed.PileModel
import ru.telvolin.books.entity.pojo.kids.ChildFeedModel
import ru.telvolin.books.entity.pojo.kids.KidsGenreModel
import ru.telvolin.books.entity.pojo.kids.KidsMode
import ru.telvolin.books.entity.pojo.kids.KidsMultiCardModel
import ru.telvolin.books.entity.pojo.request.search.SearchBookInputModel
import ru.telvolin.books.entity.pojo.search.books.BookSearchResult
import ru.telvolin.books.interactors.exceptions.EmptyDataException
import ru.telvolin.books.interactors.exceptions.octopusErrorToThrowable
import ru.telvolin.books.interactors.mapper.responseInfoNotNull
import ru.telvolin.books.interactors.mapper.search.toAppData
import ru.telvolin.books.interactors.mapper.search.toKmm
import ru.telvolin.books.interactors.mapper.toAppData
import ru.telvolin.books.interactors.multicard.toAppData
import ru.telvolin.books.logger.RemoteLogger
import ru.telvolin.books.octopus.Octopus
import ru.telvolin.books.octopus.entity.request.kids.SaveKidsModeModelKmm

class KidsInteractor(
    private val octopus: Octopus,
    private val logger: RemoteLogger
) {

    /**
     * The result is true only when the gateway reply has no error, and the reply's data is never
     * read.
     */
    suspend fun setKidsMode(kidsMode: Boolean): Boolean =
        octopusErrorToThrowable(logger = logger) {
            octopus.kidsGateway.setKidsMode(
                parameters = SaveKidsModeModelKmm(
                    isKidsMode = kidsMode
                )
            ).error == null
        }

    suspend fun isKidsMode(): ServerData<KidsMode?> =
        octopusErrorToThrowable(logger = logger) {
            octopus.kidsGateway.getKidsMode()
                .responseInfoNotNull(logger)
                .mapData { it.toAppData() }
        }

    /**
     * Age, count and page go to the gateway unchanged, with no range check here.
     */
    suspend fun getFeed(
        age: Int,
        count: Int,
        page: Int
    ): ServerData<ChildFeedModel> =
        octopusErrorToThrowable(logger = logger) {
            octopus.kidsGateway.getKidsFeed(
                age = age,
                count = count,
                page = page
            )
                .responseInfoNotNull(logger)
                .mapData {
                    it.toAppData()
                }
        }

    suspend fun getMultiCard(
        contentId: Int,
        age: Int
    ): ServerData<List<KidsMultiCardModel>> =
        octopusErrorToThrowable(logger = logger) {
            octopus.kidsGateway.getMultiCard(id = contentId, age = age)
                .responseInfoNotNull(logger)
                .mapData { it.toAppData() }
        }

    /**
     * Page and count are passed by name, so their order here may differ from the gateway's order
     * without changing the request.
     */
    suspend fun getCollections(
        id: Int,
        age: Int,
        page: Int,
        count: Int
    ): ServerData<PileModel> =
        octopusErrorToThrowable(logger = logger) {
            // Unlike the other reads, a null mapped collection is thrown as EmptyDataException, so
            // the result type can stay a non-null PileModel.
            octopus.kidsGateway.getKidsCollection(
                id = id,
                age = age,
                count = count,
                page = page
            )
                .responseInfoNotNull(logger)
                .mapData { it.toAppData() ?: throw EmptyDataException() }
        }

    suspend fun getGenres(
        age: Int
    ): ServerData<List<KidsGenreModel?>> = octopusErrorToThrowable(logger = logger) {
        octopus.kidsGateway.getKidsGenres(age = age).responseInfoNotNull(logger).mapData {
            // Each genre item is mapped by its own toAppData inside the list mapper, and only the
            // items list is returned.
            it.toAppData { item -> item.toAppData() }.items
        }
    }

    suspend fun bookSearch(
        searchBookInputModel: SearchBookInputModel
    ): ServerData<BookSearchResult?> =
        octopusErrorToThrowable(
            logger = logger
        ) {
            // The app search model is converted with toKmm before the request. The reply is then
            // mapped back to a nullable BookSearchResult.
            octopus.kidsGateway.getKidsBookSearchResult(
                searchBookInputModel.toKmm()
            )
                .responseInfoNotNull(logger)
                .mapData {
                    it.toAppData()
                }
        }
}
