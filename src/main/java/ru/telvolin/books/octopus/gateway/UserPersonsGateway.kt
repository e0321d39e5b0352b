/*
 * Wraps the persons client in the same way as the other gateways: Kmm request values become
 * network values through toNet, and responses become BaseResponseKmm through toKmm.
 */
package ru.telvolin.books.octopus.gateway

import ru.telvolin.books.octopus.entity.request.enum_.PersonSortOrderKmm
import ru.telvolin.books.octopus.entity.response.base.BaseResponseKmm
import ru.telvolin.books.octopus.entity.response.favorites.ClientPersonListModelKmm
import ru.telvolin.books.octopus.mappers.request.enum_.toNet
import ru.telvolin.books.octopus.mappers.request.favorites.WishContentKmm
import ru.telvolin.books.octopus.mappers.request.favorites.toNet
import ru.telvolin.books.octopus.mappers.response.base.toKmm
import ru.telvolin.books.octopus.mappers.response.favorites.toKmm
import ru.telvolin.books.octopus.network.remote.UserPersonsClient

class UserPersonsGateway(private val userPersonsClient: UserPersonsClient) {
    /**
     * Sorting defaults to UPDATED. page and count stay null unless given and are forwarded
     * unchanged, and a null payload maps to null.
     */
    suspend fun getClientPersons(
        sortOrder: PersonSortOrderKmm = PersonSortOrderKmm.UPDATED,
        page: Int? = null,
        count: Int? = null
    ): BaseResponseKmm<ClientPersonListModelKmm?> {
        return userPersonsClient.getClientPersons(
            sortOrder = sortOrder.toNet(),
            page = page,
            count = count
        ).toKmm { it?.toKmm() }
    }

    /**
     * Internal, so this can only be called from within this module. Each WishContentKmm is
     * converted in list order, and the payload is replaced by Unit.
     */
    internal suspend fun setClientPersons(
        list: List<WishContentKmm>
    ): BaseResponseKmm<Unit> {
        return userPersonsClient.setClientPersons(list.map { it.toNet() }).toKmm {  }
    }
}
