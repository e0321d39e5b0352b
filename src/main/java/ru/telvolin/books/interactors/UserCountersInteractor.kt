/*
 * Fetches counters from the Octopus user-counts gateway inside octopusErrorToThrowable and returns
 * them as ServerData of FavoriteCounters.
 */
package ru.telvolin.books.interactors

import ru.telvolin.books.entity.pojo.FavoriteCounters
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.interactors.exceptions.octopusErrorToThrowable
import ru.telvolin.books.interactors.mapper.responseInfoNotNull
import ru.telvolin.books.interactors.mapper.toAppData
import ru.telvolin.books.logger.RemoteLogger
import ru.telvolin.books.octopus.Octopus

class UserCountersInteractor(
    private val octopus: Octopus,
    private val logger: RemoteLogger
) {
    suspend fun getMyCounter(): ServerData<FavoriteCounters> =
        octopusErrorToThrowable(logger) {
            octopus.userCountsGateway.getCounts().responseInfoNotNull(logger)
                .mapData { it.toAppData() }
        }
}
