/*
 * Fetches badges through the Octopus badges gateway and returns them as app BaseBadgeModel objects
 * inside ServerData, with octopusErrorToThrowable wrapping the whole call.
 */
package ru.telvolin.books.interactors

import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.book.BaseBadgeModel
import ru.telvolin.books.interactors.exceptions.octopusErrorToThrowable
import ru.telvolin.books.interactors.mapper.responseInfoNotNull
import ru.telvolin.books.logger.RemoteLogger
import ru.telvolin.books.octopus.Octopus
import ru.telvolin.books.octopus.entity.response.common.book.BaseBadgeModelKmm
import ru.telvolin.books.source.octopus.mappers.toAppData

class BadgesInteractor(
    private val octopus: Octopus,
    private val logger: RemoteLogger,
) {
    suspend fun getBadges(): ServerData<out List<BaseBadgeModel>> {
        return octopusErrorToThrowable(logger) {
            // responseInfoNotNull runs before mapData, and both it and the error wrapper receive
            // the logger.
            octopus.badgesGateway.getBadges().responseInfoNotNull(logger).mapData {
                // map keeps the server's item order, and an empty items list gives an empty list.
                it.items.map(BaseBadgeModelKmm::toAppData)
            }
        }
    }
}
