/*
 * Converts the app-side content rating input into the network request model by copying its bookIds
 * list across unchanged.
 */
package ru.telvolin.books.octopus.mappers.request.contentrating

import ru.telvolin.books.octopus.entity.request.contentrating.ContentRatingInputModelKmm
import ru.telvolin.books.octopus.network.entity.request.rating.ContentRatingListModelNet

internal fun ContentRatingInputModelKmm.toNet(): ContentRatingListModelNet {
    return ContentRatingListModelNet(
        bookIds = this.bookIds
    )
}
