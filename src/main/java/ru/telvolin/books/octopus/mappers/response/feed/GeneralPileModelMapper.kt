/*
 * Converts a network pile summary into a shared model, or returns null when either required field
 * is missing.
 */
package ru.telvolin.books.octopus.mappers.response.feed

import ru.telvolin.books.octopus.entity.response.feed.GeneralPileModelKmm
import ru.telvolin.books.octopus.entity.response.base.PileImageUrlModelKmm
import ru.telvolin.books.octopus.mappers.response.base.toKmm as toPileImageUrlKmm
import ru.telvolin.books.octopus.mappers.response.enums.toKmm as toEnumKmm
import ru.telvolin.books.octopus.network.entity.response.feed.GeneralPileModelNet

fun GeneralPileModelNet.toKmm(): GeneralPileModelKmm? {
    return GeneralPileModelKmm(
        booksTotalCount = booksTotalCount ?: 0,
        contentType = contentType?.toEnumKmm() ?: return null,
        subType = subType?.toEnumKmm(),
        id = id ?: return null,
        name = name ?: "",
        shortDescription = shortDescription ?: "",
        imageUrl = imageUrl?.toPileImageUrlKmm() ?: PileImageUrlModelKmm()
    )
}
