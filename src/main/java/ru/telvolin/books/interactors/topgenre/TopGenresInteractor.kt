/*
 * Fetches top genres and returns them as app models wrapped in ServerData. The gateway response
 * goes through responseInfoNotNull and then mapData with the TopGenreMapper conversion, all inside
 * octopusErrorToThrowable.
 */
package ru.telvolin.books.interactors.topgenre

import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.topgenre.TopGenresList
import ru.telvolin.books.interactors.exceptions.octopusErrorToThrowable
import ru.telvolin.books.interactors.mapper.responseInfoNotNull
import ru.telvolin.books.logger.RemoteLogger
import ru.telvolin.books.octopus.Octopus

class TopGenresInteractor(
    private val octopus: Octopus,
    private val logger: RemoteLogger
) {

    /**
     * count goes unchanged to getTopGenres, with no range check here, so zero or negative values
     * reach the gateway as given.
     */
    suspend fun getTopGenres(count: Int): ServerData<TopGenresList> = octopusErrorToThrowable(logger) {
        octopus.topGenresGateway.getTopGenres(count).responseInfoNotNull(logger).mapData { it.toAppData() }
    }
}
