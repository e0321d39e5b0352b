/*
 * Loads paged feed data from Octopus gateways and converts it to app models. Each call runs inside
 * octopusErrorToThrowable with the shared RemoteLogger. Each gateway result passes through
 * responseInfoNotNull, then mapData and toAppData.
 */
package ru.telvolin.books.interactors.feed

import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.feed.FeedModel
import ru.telvolin.books.entity.pojo.feed.TopGenreFeedModel
import ru.telvolin.books.interactors.exceptions.octopusErrorToThrowable
import ru.telvolin.books.interactors.mapper.responseInfoNotNull
import ru.telvolin.books.logger.RemoteLogger
import ru.telvolin.books.octopus.Octopus

class FeedInteractor(
    private val octopus: Octopus,
    private val logger: RemoteLogger,
) {

    suspend fun getFeed(screenId: Int, count: Int, page: Int): ServerData<FeedModel> {
        return octopusErrorToThrowable(logger) {
            // responseInfoNotNull is applied to the raw gateway result, then mapData converts only
            // its payload to FeedModel.
            octopus.feedGateway.getFeed(screenId, count, page).responseInfoNotNull(logger).mapData { it.toAppData() }
        }
    }

    suspend fun getTopGenreFeed(id: Int, count: Int, page: Int): ServerData<TopGenreFeedModel> {
        return octopusErrorToThrowable(logger) {
            // The same pipeline as getFeed, but it calls topGenresGateway with the id.
            octopus.topGenresGateway.getTopGenreCard(id, count, page).responseInfoNotNull(logger).mapData { it.toAppData() }
        }
    }

}
