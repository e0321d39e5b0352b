/*
 * Builds the shared feed model from its network form, filling in defaults so the result needs no
 * null checks.
 */
package ru.telvolin.books.octopus.mappers.response.feed

import ru.telvolin.books.octopus.entity.response.feed.FeedModelKmm
import ru.telvolin.books.octopus.network.entity.response.feed.FeedModelNet

fun FeedModelNet.toKmm(): FeedModelKmm {
    return FeedModelKmm(
        theme = theme ?: 0,
        clientCoinsNextCharge = clientCoinsNextCharge?.toKmm(),
        items = items?.map { it.toKmm() } ?: listOf()
    )
}
