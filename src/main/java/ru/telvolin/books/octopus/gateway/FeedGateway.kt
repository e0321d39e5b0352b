/*
 * Wraps the feed endpoints of FeedClient. Arguments pass through unchanged, and each network
 * response becomes a BaseResponseKmm through the shared toKmm mapper, with a lambda that converts
 * the possibly null payload.
 */
package ru.telvolin.books.octopus.gateway

import ru.telvolin.books.octopus.entity.response.base.BaseResponseKmm
import ru.telvolin.books.octopus.entity.response.feed.FeedModelKmm
import ru.telvolin.books.octopus.mappers.response.base.toKmm
import ru.telvolin.books.octopus.mappers.response.feed.toKmm
import ru.telvolin.books.octopus.network.remote.FeedClient

class FeedGateway(
    private val client: FeedClient
) {

    suspend fun getFeed(screenId: Int, count: Int, page: Int): BaseResponseKmm<FeedModelKmm> =
        client.getFeed(
            screenId = screenId,
            count = count,
            page = page
        ).toKmm { net -> net?.toKmm() }

    /**
     * Keeps only bookId from the payload, and a null payload yields null.
     */
    suspend fun getLuckyBook(screenId: Int): BaseResponseKmm<Int> =
        client.getLuckyBook(screenId)
            .toKmm { net -> net?.bookId }
}
