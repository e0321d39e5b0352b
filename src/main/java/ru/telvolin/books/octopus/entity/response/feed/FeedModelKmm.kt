/*
 * Wraps the feed's ordered entries with a numeric theme and optional coin-charge data.
 */
package ru.telvolin.books.octopus.entity.response.feed

data class FeedModelKmm(
    val theme: Int,
    val clientCoinsNextCharge: ClientCoinsNextChargeKmm?,
    val items: List<FeedItemModelKmm>,
)
