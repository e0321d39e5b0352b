/*
 * Fetches and saves content ratings through ContentRatingClient, converting request models with
 * toNet and wrapping each client response with toKmm, whose lambda shapes the payload.
 */
package ru.telvolin.books.octopus.gateway

import ru.telvolin.books.octopus.entity.request.contentrating.ContentRatingInputModelKmm
import ru.telvolin.books.octopus.entity.request.contentrating.SaveContentRatingModelKmm
import ru.telvolin.books.octopus.entity.response.base.BaseResponseKmm
import ru.telvolin.books.octopus.entity.response.bookrating.ContentRatingModelKmm
import ru.telvolin.books.octopus.mappers.request.contentrating.toNet
import ru.telvolin.books.octopus.mappers.response.base.toKmm
import ru.telvolin.books.octopus.mappers.response.bookrating.toKmm
import ru.telvolin.books.octopus.network.remote.ContentRatingClient

public class ContentRatingGateway(
    private val ratingClient: ContentRatingClient,
) {

    /**
     * Only bookIds of the converted input reach the client; a null payload or item list gives
     * null, and items whose toKmm returns null are dropped.
     */
    public suspend fun getBookRating(contentRatings: ContentRatingInputModelKmm): BaseResponseKmm<List<ContentRatingModelKmm>?> =
        ratingClient.getBookRating(contentRatings.toNet().bookIds).toKmm { it?.items?.mapNotNull { item -> item.toKmm() } }

    /**
     * Every model is converted and sent in one call, and the empty lambda discards any payload,
     * leaving Unit.
     */
    public suspend fun setBookRating(saveBookRatingModelKmm: List<SaveContentRatingModelKmm>): BaseResponseKmm<Unit> =
        ratingClient.sendBookRating(saveBookRatingModelKmm.map { it -> it.toNet() }).toKmm{ }
}
