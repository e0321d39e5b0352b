/*
 * Wraps the remote collection client so that each suspend call passes its arguments through
 * unchanged and converts the returned base response, along with the nullable result inside it, to
 * the Kmm models.
 */
package ru.telvolin.books.octopus.gateway

import ru.telvolin.books.octopus.entity.response.base.BaseResponseKmm
import ru.telvolin.books.octopus.entity.response.feed.GeneralPileModelKmm
import ru.telvolin.books.octopus.entity.response.feed.PileListModelKmm
import ru.telvolin.books.octopus.entity.response.feed.PileModelKmm
import ru.telvolin.books.octopus.entity.response.search.SearchOutputModelKmm
import ru.telvolin.books.octopus.mappers.response.base.toKmm
import ru.telvolin.books.octopus.mappers.response.feed.toKmm
import ru.telvolin.books.octopus.mappers.response.search.toKmm
import ru.telvolin.books.octopus.network.remote.CollectionClient

class CollectionGateway(
    private val client: CollectionClient
) {

    suspend fun getContentCollection(
        id: Int,
        count: Int,
        page: Int,
    ): BaseResponseKmm<SearchOutputModelKmm<GeneralPileModelKmm>> {
        // The mapping works on two levels: the outer toKmm converts the search output and takes a
        // lambda that converts its pile models. A null result stays null and skips both.
        return client.getContentCollection(id, count, page).toKmm { result ->
            result?.toKmm { pileModel ->
                pileModel.toKmm()
            }
        }
    }

    suspend fun getCollection(
        id: Int,
        count: Int,
        page: Int,
        onlyAccessible: Boolean,
    ): BaseResponseKmm<PileModelKmm> {
        // The null-safe call gives a null payload when the client returned no result, instead of
        // invoking the mapper.
        return client.getCollection(id, count, page, onlyAccessible).toKmm { result ->
            result?.toKmm()
        }
    }

    suspend fun getCollections(
        screenId: Int,
        count: Int,
        page: Int,
    ): BaseResponseKmm<PileListModelKmm> {
        return client.getCollections(screenId, count, page).toKmm { result ->
            result?.toKmm()
        }
    }

    suspend fun getCollectionRecomended(
        id: Int,
        count: Int,
        page: Int,
        onlyAccessible: Boolean,
    ): BaseResponseKmm<PileModelKmm> {
        // Uses the same mapping as getCollection, but takes its data from the client's
        // recommended-collection call.
        return client.getRecomendedCollection(id, count, page, onlyAccessible).toKmm { result ->
            result?.toKmm()
        }
    }
}
