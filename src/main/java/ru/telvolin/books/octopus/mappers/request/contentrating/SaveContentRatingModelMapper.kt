/*
 * Builds the network request for saving one book's content rating by copying each field across.
 */
package ru.telvolin.books.octopus.mappers.request.contentrating

import ru.telvolin.books.octopus.entity.request.contentrating.SaveContentRatingModelKmm
import ru.telvolin.books.octopus.network.entity.request.rating.SaveContentRatingModelNet

internal fun SaveContentRatingModelKmm.toNet(): SaveContentRatingModelNet {
    // The source property updatedTimeStump feeds the network property updatedTimestamp; the names
    // differ, so renaming one side needs this line changed too.
    return SaveContentRatingModelNet(
        bookId = this.bookId,
        rating = this.rating,
        updatedTimestamp = this.updatedTimeStump
    )
}
