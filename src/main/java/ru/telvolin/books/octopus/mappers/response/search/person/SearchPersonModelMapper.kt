/*
 * Converts a network person search hit into its shared model. A hit without an id or a name is
 * rejected, and defaults fill in the book count and the image.
 */
package ru.telvolin.books.octopus.mappers.response.search.person

import ru.telvolin.books.octopus.entity.response.base.ImageUrlModelKmm
import ru.telvolin.books.octopus.entity.response.search.person.SearchPersonModelKmm
import ru.telvolin.books.octopus.mappers.response.base.toKmm
import ru.telvolin.books.octopus.network.entity.response.search.person.SearchPersonModelNet

public fun SearchPersonModelNet.toKmm(): SearchPersonModelKmm? {
    // Each `return null` leaves the whole function before the constructor runs.
    return SearchPersonModelKmm(
        id = id ?: return null,
        name = name ?: return null,
        booksCount = booksCount ?: 0,
        imageUrl = imageUrl?.toKmm() ?: ImageUrlModelKmm(),
    )
}
