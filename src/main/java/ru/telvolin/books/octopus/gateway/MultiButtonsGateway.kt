/*
 * Requests multicard button data for a list of book ids in a single client call. It converts the
 * result into a BaseResponseKmm.
 */
package ru.telvolin.books.octopus.gateway

import ru.telvolin.books.octopus.entity.response.base.BaseResponseKmm
import ru.telvolin.books.octopus.entity.response.cards.multiCard.MultiButtonsListModelKmm
import ru.telvolin.books.octopus.mappers.response.base.toKmm
import ru.telvolin.books.octopus.mappers.response.cards.multiCard.toKmm
import ru.telvolin.books.octopus.network.remote.MultiButtonsClient

class MultiButtonsGateway(
    private val client: MultiButtonsClient,
) {

    /**
     * A null response body stays null through the safe call; a present one is mapped to
     * MultiButtonsListModelKmm.
     */
    suspend fun getMulticardButtons(
        bookIds: List<Int>,
    ): BaseResponseKmm<MultiButtonsListModelKmm> =
        client.getMulticardButtons(bookIds).toKmm { it?.toKmm() }
}
