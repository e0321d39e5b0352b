/*
 * Converts a network comic card into the shared comic model, and returns null unless its
 * identifying and type fields are present. Required fields are checked first with early returns.
 * Every other field is then passed through, converted by its own toKmm mapper, or replaced by a
 * neutral default. Lists of nested items are converted element by element, and elements that fail
 * are skipped.
 */
package ru.telvolin.books.octopus.mappers.response.cards.multiCard

import ru.telvolin.books.octopus.entity.response.access.ContentAccessModelKmm
import ru.telvolin.books.octopus.entity.response.base.ImageUrlModelKmm
import ru.telvolin.books.octopus.entity.response.cards.multiCard.ComicsModelKmm
import ru.telvolin.books.octopus.mappers.response.access.toKmm
import ru.telvolin.books.octopus.mappers.response.base.toKmm
import ru.telvolin.books.octopus.mappers.response.cards.common.toKmm
import ru.telvolin.books.octopus.mappers.response.common.book.toKmm
import ru.telvolin.books.octopus.mappers.response.enums.toKmm
import ru.telvolin.books.octopus.mappers.response.person.toKmm
import ru.telvolin.books.octopus.mappers.response.search.toKmm
import ru.telvolin.books.octopus.mappers.response.search.sequence.toKmm
import ru.telvolin.books.octopus.mappers.response.sequence.toKmm
import ru.telvolin.books.octopus.mappers.response.feed.toKmm
import ru.telvolin.books.octopus.network.entity.response.cards.multiCard.ComicsModelNet
import ru.telvolin.books.octopus.tools.initContentRating

internal fun ComicsModelNet.toKmm(): ComicsModelKmm? {
    // Any of these four guards ends the conversion with null. A comic that lacks an id, a content
    // type, a file type or a catalog id is dropped rather than built with placeholders.
    // contentType and fileType also give null when their own toKmm returns null.
    val id = this.id ?: return null
    val contentType = this.contentType?.toKmm() ?: return null
    val fileType = this.fileType?.toKmm() ?: return null
    val catalogId = this.catalogId ?: return null
    // Fields after the guards never cause failure. A missing count becomes 0, missing text becomes
    // an empty string, a missing list becomes empty, and missing image or access data becomes a
    // default-constructed model. For example, a null readSeconds yields 0 and a null isbn yields
    // "". Lists use mapNotNull, so one unconvertible genre out of three leaves two.
    return ComicsModelKmm(
        readSeconds = this.readSeconds ?: 0,
        writtenYear = this.writtenYear ?: 0,
        annotation = this.annotation ?: "",
        extraAnnotation = this.extraAnnotation ?: "",
        originalTitle = this.originalTitle ?: "",
        isbn = this.isbn ?: "",
        releaseLabel = this.releaseLabel ?: "",
        age = this.age,
        sequence = this.sequence?.toKmm {
            // The wrapper's toKmm takes a per-element converter, and quotations, collections and
            // authorBooks follow the same pattern. A null wrapper stays null instead of getting a
            // default.
            it.toKmm()
        },
        genres = this.genres?.mapNotNull { it.toKmm() } ?: emptyList(),
        publishers = this.publishers?.mapNotNull { it.toKmm() } ?: emptyList(),
        tags = this.tags?.mapNotNull { it.toKmm() } ?: emptyList(),
        quotations = this.quotations?.toKmm { it.toKmm() },
        collections = this.collections?.toKmm { it.toKmm() },
        translators = this.translators?.mapNotNull { it.toKmm() } ?: emptyList(),
        language = this.language?.toKmm(),
        authorBooks = this.authorBooks?.toKmm { it.toKmm() },
        id = id,
        title = this.title ?: "",
        contentType = contentType,
        subType = this.subType?.toKmm(),
        fileType = fileType,
        catalogId = catalogId,
        stars = this.stars.initContentRating(),
        authors = this.authors?.mapNotNull { it.toKmm() } ?: emptyList(),
        badges = this.badges?.mapNotNull { it.toKmm() } ?: emptyList(),
        relations = this.relations?.mapNotNull { it.toKmm() } ?: emptyList(),
        imageUrl = this.imageUrl?.toKmm() ?: ImageUrlModelKmm(),
        access = this.access?.toKmm() ?: ContentAccessModelKmm(),
        parentId = this.parentId,
        numberInParent = this.numberInParent,
        liveImageUrl = this.liveImageUrl?.toKmm(),
        canSell = this.canSell,
    )
}
