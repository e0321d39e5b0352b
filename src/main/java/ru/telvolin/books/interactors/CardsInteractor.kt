/*
 * Fetches publisher and person cards by id through the Octopus cards gateway and converts each
 * payload to app types. Both methods take the same path: gateway call, responseInfoNotNull with
 * the logger, then mapData with toAppData, all run inside octopusErrorToThrowable sharing that
 * logger.
 */
package ru.telvolin.books.interactors

import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.cards.PersonCard
import ru.telvolin.books.entity.pojo.cards.PublisherCard
import ru.telvolin.books.interactors.exceptions.octopusErrorToThrowable
import ru.telvolin.books.interactors.mapper.responseInfoNotNull
import ru.telvolin.books.interactors.mapper.toAppData
import ru.telvolin.books.logger.RemoteLogger
import ru.telvolin.books.octopus.Octopus

class CardsInteractor(
    private val octopus: Octopus,
    private val logger: RemoteLogger,
) {

    suspend fun getPublishersCard(id: Int, count: Int): ServerData<PublisherCard> =
        octopusErrorToThrowable(logger) {
            // The gateway takes count as text, so a count of 5 is sent as "5".
            octopus.cardsGateway.getPublisherCard(id, count.toString()).responseInfoNotNull(logger)
                .mapData { it.toAppData() }
        }

    suspend fun getPersonCard(id: Int, count: Int): ServerData<PersonCard> =
        octopusErrorToThrowable(logger) {
            octopus.cardsGateway.getPersonCard(id, count.toString()).responseInfoNotNull(logger)
                .mapData { it.toAppData() }
        }
}
