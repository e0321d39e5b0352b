/*
 * Bridges the user's collections to UserCollectionsClient, converting Kmm request values with
 * toNet and wrapping each reply with the base toKmm. The read takes an optional sort order, count
 * and page; the internal write sends a list of wish contents.
 */
package ru.telvolin.books.octopus.gateway

import ru.telvolin.books.octopus.entity.request.enum_.CompilationSortOrderKmm
import ru.telvolin.books.octopus.entity.response.base.BaseResponseKmm
import ru.telvolin.books.octopus.entity.response.favorites.ClientCollectionListModelKmm
import ru.telvolin.books.octopus.mappers.request.enum_.toNet
import ru.telvolin.books.octopus.mappers.request.favorites.WishContentKmm
import ru.telvolin.books.octopus.mappers.request.favorites.toNet
import ru.telvolin.books.octopus.mappers.response.base.toKmm
import ru.telvolin.books.octopus.mappers.response.favorites.toKmm
import ru.telvolin.books.octopus.network.remote.UserCollectionsClient

class UserCollectionsGateway(private val userCollectionsClient: UserCollectionsClient) {

    /**
     * Called with no arguments, the sort order is ACTIVITY, and count and page are forwarded to
     * the client unchanged as null.
     */
    suspend fun getClientCollections(
        sortOrder: CompilationSortOrderKmm = CompilationSortOrderKmm.ACTIVITY,
        count: Int? = null,
        page: Int? = null
    ) : BaseResponseKmm<ClientCollectionListModelKmm> {
        // A null network payload yields a null mapped payload rather than being dereferenced.
        return userCollectionsClient.getClientCollections(sortOrder.toNet(), count, page).toKmm { resNet ->
            resNet?.toKmm()
        }
    }

    /**
     * Each WishContentKmm goes through the same toNet used for the book wishlist and is sent in
     * one call; the empty lambda drops any reply body.
     */
    internal suspend fun setClientCollections(content: List<WishContentKmm>) : BaseResponseKmm<Unit> =
        userCollectionsClient.setClientCollections(content.map { wishContentKmm -> wishContentKmm.toNet() }).toKmm {}
}
