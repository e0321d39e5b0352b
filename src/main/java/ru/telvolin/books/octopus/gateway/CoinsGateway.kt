/*
 * Requests the client's coin data through CoinsClient and converts the response into a
 * BaseResponseKmm. The payload is mapped with the coins toKmm mapper, and a null payload stays
 * null.
 */
package ru.telvolin.books.octopus.gateway

import ru.telvolin.books.octopus.entity.response.base.BaseResponseKmm
import ru.telvolin.books.octopus.entity.response.coins.CoinsKmm
import ru.telvolin.books.octopus.mappers.response.base.toKmm
import ru.telvolin.books.octopus.mappers.response.coins.toKmm
import ru.telvolin.books.octopus.network.remote.CoinsClient

class CoinsGateway(
    private val coinsClient: CoinsClient
) {
    suspend fun getClientCoins(): BaseResponseKmm<CoinsKmm> {
        return coinsClient.getClientCoins().toKmm {
            it?.toKmm()
        }
    }
}
