/*
 * Fetches the client's reading statistics and returns them as app models. The user statistic
 * gateway is queried with the local time zone offset. responseInfoNotNull then checks the response
 * info, and toApp maps the data. The whole call runs inside octopusErrorToThrowable, so Octopus
 * failures reach callers as NetworkError.
 */
package ru.telvolin.books.interactors.favorites

import ru.telvolin.books.entity.getTimeZoneOffset
import ru.telvolin.books.entity.pojo.ClientStatisticReadingModel
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.interactors.exceptions.octopusErrorToThrowable
import ru.telvolin.books.interactors.mapper.responseInfoNotNull
import ru.telvolin.books.logger.RemoteLogger
import ru.telvolin.books.octopus.Octopus

class ClientStatisticsFavoriteInteractor(
    private val octopus: Octopus,
    private val logger: RemoteLogger,
) {

    suspend fun getStatistic(): ServerData<ClientStatisticReadingModel> =
        octopusErrorToThrowable(logger) {
            val userStatisticGateway = octopus.userStatisticGateway
            userStatisticGateway.getClientStatisticReading(getTimeZoneOffset())
                .responseInfoNotNull(logger)
                .mapData { it.toApp() }
        }
}
