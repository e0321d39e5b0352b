/*
 * Converts a network book collection item into the shared model, passing nested parts to
 * converters from other mapper packages and giving null when a required field is absent.
 */
package ru.telvolin.books.octopus.mappers.response.common.book

import ru.telvolin.books.octopus.entity.response.access.ContentAccessModelKmm
import ru.telvolin.books.octopus.entity.response.base.ImageUrlModelKmm
import ru.telvolin.books.octopus.entity.response.common.book.BaseBookItemCollectionKmm
import ru.telvolin.books.octopus.mappers.response.access.toKmm
import ru.telvolin.books.octopus.mappers.response.base.toKmm
import ru.telvolin.books.octopus.mappers.response.enums.toKmm
import ru.telvolin.books.octopus.mappers.response.person.toKmm
import ru.telvolin.books.octopus.network.entity.response.book.BaseBookItemCollectionNet
import ru.telvolin.books.octopus.tools.initContentRating

/**
 * Returns null if the id, content type, catalog id or file type is missing; these are checked in
 * argument order, so a null stops the conversions after it.
 */
fun BaseBookItemCollectionNet.toKmm(): BaseBookItemCollectionKmm? {
    // Authors, badges and relations drop entries whose own conversion gives null, so one bad entry
    // keeps the item; image and access fall back to default-constructed models.
    return BaseBookItemCollectionKmm(
        id = id ?: return null,
        title = title,
        contentType = (contentType ?: return null).toKmm(),
        subType = subType?.toKmm(),
        catalogId = catalogId ?: return null,
        fileType = (fileType ?: return null).toKmm(),
        stars = stars.initContentRating(),
        authors = authors.mapNotNull { it.toKmm() },
        badges = badges.mapNotNull { it.toKmm() },
        relations = relations.mapNotNull { it.toKmm() },
        imageUrl = imageUrl?.toKmm() ?: ImageUrlModelKmm(),
        access = access?.toKmm() ?: ContentAccessModelKmm(),
        parentId = parentId,
        numberInParent = numberInParent,
        canSell = canSell,
    )
}
