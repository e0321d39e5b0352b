/*
 * Fetches book collections from the collection gateway of an Octopus instance and turns each
 * response into app models. Each method follows the same path: the gateway call runs inside
 * octopusErrorToThrowable with the remote logger, its result passes through responseInfoNotNull,
 * and mapData converts the payload with toAppData. The class keeps no state beyond its two
 * constructor dependencies.
 */
package ru.telvolin.books.interactors

import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.feed.PileListModel
import ru.telvolin.books.entity.pojo.feed.PileModel
import ru.telvolin.books.entity.pojo.feed.SimplePileModel
import ru.telvolin.books.entity.pojo.search.SearchOutputModel
import ru.telvolin.books.interactors.exceptions.EmptyDataException
import ru.telvolin.books.interactors.exceptions.octopusErrorToThrowable
import ru.telvolin.books.interactors.mapper.responseInfoNotNull
import ru.telvolin.books.interactors.mapper.search.toAppData
import ru.telvolin.books.interactors.mapper.toAppData
import ru.telvolin.books.logger.RemoteLogger
import ru.telvolin.books.octopus.Octopus

class CollectionInteractor constructor(
    private val octopus: Octopus, private val logger: RemoteLogger
) {
    /**
     * isFilter reaches the gateway as onlyAccessible, while page and count are forwarded
     * unchanged.
     */
    suspend fun getCollection(
        id: Int, count: Int, page: Int, isFilter: Boolean
    ): ServerData<PileModel> = octopusErrorToThrowable(logger) {
        octopus.collectionGateway.getCollection(
            id = id,
            page = page,
            count = count,
            onlyAccessible = isFilter
        )
            .responseInfoNotNull(logger)
            .mapData {
                // A null from toAppData becomes EmptyDataException, so the result never carries a
                // null PileModel.
                it.toAppData() ?: throw EmptyDataException()
            }
    }

    suspend fun getCollectionRecommended(
        screenType: Int, count: Int, page: Int, isFilter: Boolean
    ): ServerData<PileModel> = octopusErrorToThrowable(logger) {
        // screenType is sent as the gateway's id parameter.
        octopus.collectionGateway.getCollectionRecomended(
            id = screenType,
            page = page,
            count = count,
            onlyAccessible = isFilter
        )
            .responseInfoNotNull(logger)
            .mapData {
                it.toAppData() ?: throw EmptyDataException()
            }
    }

    suspend fun getCollections(
        screenId: Int, count: Int, page: Int
    ): ServerData<PileListModel> = octopusErrorToThrowable(logger) {
        octopus.collectionGateway.getCollections(
            screenId = screenId,
            page = page,
            count = count,
        )
            .responseInfoNotNull(logger)
            .mapData { it.toAppData() }
    }

    /**
     * The payload is mapped by the outer toAppData, whose lambda converts each inner item with its
     * own toAppData, giving a SearchOutputModel of SimplePileModel.
     */
    suspend fun getContentCollection(
        contentId: Int, count: Int, page: Int
    ): ServerData<SearchOutputModel<SimplePileModel>> = octopusErrorToThrowable(logger) {
        octopus.collectionGateway.getContentCollection(
            id = contentId,
            page = page,
            count = count,
        )
            .responseInfoNotNull(logger)
            .mapData { it.toAppData { it.toAppData() } }
    }

}
