/*
 * Converts a network pile and its books into a shared model, returning null only when id is
 * missing.
 */
package ru.telvolin.books.octopus.mappers.response.feed

import ru.telvolin.books.octopus.entity.response.base.PileImageUrlModelKmm
import ru.telvolin.books.octopus.entity.response.feed.PileModelKmm
import ru.telvolin.books.octopus.mappers.response.base.toKmm as toPileImageUrlKmm
import ru.telvolin.books.octopus.mappers.response.enums.toKmm as toEnumKmm
import ru.telvolin.books.octopus.network.entity.response.feed.PileModelNet

fun PileModelNet.toKmm(): PileModelKmm? {
    return PileModelKmm(
        books = books?.mapNotNull { it.toKmm() } ?: listOf(),
        contentType = contentType?.toEnumKmm(),
        subType = subType?.toEnumKmm(),
        description = description ?: "",
        id = id ?: return null,
        name = name ?: "",
        imageUrl = imageUrl?.toPileImageUrlKmm() ?: PileImageUrlModelKmm()
    )
}
