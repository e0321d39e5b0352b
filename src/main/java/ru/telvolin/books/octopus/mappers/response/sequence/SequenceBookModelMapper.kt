/*
 * Converts a network book entry of a sequence into its shared model. Nested values go to their own
 * mappers: content, sub and file types, authors, badges, relations, image and access. The result
 * is null when any required field is missing, while optional parts fall back to empty lists or to
 * default image and access models.
 */
package ru.telvolin.books.octopus.mappers.response.sequence

import ru.telvolin.books.octopus.entity.response.access.ContentAccessModelKmm
import ru.telvolin.books.octopus.entity.response.base.ImageUrlModelKmm
import ru.telvolin.books.octopus.entity.response.sequence.SequenceBookModelKmm
import ru.telvolin.books.octopus.mappers.response.access.toKmm
import ru.telvolin.books.octopus.mappers.response.base.toKmm
import ru.telvolin.books.octopus.mappers.response.common.book.toKmm
import ru.telvolin.books.octopus.mappers.response.enums.toKmm
import ru.telvolin.books.octopus.mappers.response.person.toKmm
import ru.telvolin.books.octopus.network.entity.response.sequence.SequenceBookModelNet
import ru.telvolin.books.octopus.tools.initContentRating

public fun SequenceBookModelNet.toKmm(): SequenceBookModelKmm? {
    // Arguments are evaluated in order, so the first missing one among id, title, contentType,
    // fileType and catalogId returns null. For contentType and fileType, a null from their mapper
    // also rejects the book. Authors, badges and relations that fail to map are dropped, and a
    // null authors list becomes empty.
    return SequenceBookModelKmm(
        id                      = id ?: return null,
        title                   = title ?: return null,
        contentType             = contentType?.toKmm() ?: return null,
        subType                 = subType?.toKmm(),
        fileType                = fileType?.toKmm() ?: return null,
        catalogId               = catalogId ?: return null,
        authors                 = authors?.mapNotNull { it.toKmm() } ?: listOf(),
        badges                  = badges.mapNotNull { it.toKmm() },
        relations               = relations.mapNotNull { it.toKmm() },
        order                   = order,
        stars                   = stars.initContentRating(),
        imageUrl                = imageUrl?.toKmm() ?: ImageUrlModelKmm(),
        access                  = access?.toKmm() ?: ContentAccessModelKmm(),
        parentId                = parentId,
        numberInParent          = numberInParent,
        canSell                 = canSell,
    )
}
