/*
 * Fetches top-genre data through the injected TopGenresClient and converts each network response
 * into a BaseResponseKmm. Each suspend method makes one client call, then hands the base toKmm an
 * inline mapper for the nullable payload. The gateway keeps no state beyond the client.
 */
package ru.telvolin.books.octopus.gateway

import ru.telvolin.books.octopus.entity.response.base.BaseResponseKmm
import ru.telvolin.books.octopus.entity.response.topgenres.TopGenreModelKmm
import ru.telvolin.books.octopus.entity.response.topgenres.TopGenresModelKmm
import ru.telvolin.books.octopus.mappers.response.base.toKmm
import ru.telvolin.books.octopus.mappers.response.topgenres.toKmm
import ru.telvolin.books.octopus.network.entity.response.topgenres.TopGenreModelNet
import ru.telvolin.books.octopus.network.entity.response.topgenres.TopGenresModelNet
import ru.telvolin.books.octopus.network.remote.TopGenresClient

class TopGenresGateway(private val client: TopGenresClient) {

    /**
     * The count argument goes to the client unchanged, and no range check happens here.
     */
    suspend fun getTopGenres(count: Int): BaseResponseKmm<TopGenresModelKmm> {
        val result = client.getTopGenres(count)

        // The anonymous Function1 has the same shape as the school converter objects, and a null
        // payload maps to null.
        return result.toKmm(object : Function1<TopGenresModelNet?, TopGenresModelKmm?> {
            override fun invoke(model: TopGenresModelNet?): TopGenresModelKmm? =
                model?.toKmm()
        })
    }

    /**
     * The id, count and page arguments pass to the client in this order, so the client method's
     * parameter order must match it.
     */
    suspend fun getTopGenreCard(
        id: Int,
        count: Int,
        page: Int
    ): BaseResponseKmm<TopGenreModelKmm> {
        val result = client.getTopGenreCard(id, count, page)

        // The mapper types differ from getTopGenres, because a single-genre card uses
        // TopGenreModelNet rather than TopGenresModelNet.
        return result.toKmm(object : Function1<TopGenreModelNet?, TopGenreModelKmm?> {
            override fun invoke(model: TopGenreModelNet?): TopGenreModelKmm? =
                model?.toKmm()
        })
    }
}
