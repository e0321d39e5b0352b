/*
 * Maps a network content rating to the shared model.
 */
package ru.telvolin.books.octopus.mappers.response.bookrating

import ru.telvolin.books.octopus.entity.response.bookrating.ContentRatingModelKmm
import ru.telvolin.books.octopus.network.entity.response.rating.ContentRatingModelNet

internal fun ContentRatingModelNet.toKmm(): ContentRatingModelKmm? {
    // Yields null if bookId or rating is null; the rating is clamped, so 7 becomes 5 and -2
    // becomes 0.
    return ContentRatingModelKmm(
        contentId = bookId?.takeIf { rating?.coerceIn(0..5) != null } ?: return null,
        rating = rating?.coerceIn(0..5) ?: return null,
    )
}
