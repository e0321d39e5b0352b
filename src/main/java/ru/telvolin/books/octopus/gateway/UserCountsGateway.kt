/*
 * Fetches the user's counters from the remote client and converts the network response into the
 * shared BaseResponseKmm model.
 */
package ru.telvolin.books.octopus.gateway

import ru.telvolin.books.octopus.entity.response.base.BaseResponseKmm
import ru.telvolin.books.octopus.entity.response.favorites.ClientCountsModelKmm
import ru.telvolin.books.octopus.mappers.response.base.toKmm
import ru.telvolin.books.octopus.mappers.response.favorites.toKmm
import ru.telvolin.books.octopus.network.remote.UserCountsClient

class UserCountsGateway(private val userCountsClient: UserCountsClient) {
    /**
     * The lambda maps only the payload, and a null payload stays null, so callers must handle a
     * missing ClientCountsModelKmm.
     */
    suspend fun getCounts(): BaseResponseKmm<ClientCountsModelKmm?> = userCountsClient.getCounters().toKmm {
       it?.toKmm()
    }
}
