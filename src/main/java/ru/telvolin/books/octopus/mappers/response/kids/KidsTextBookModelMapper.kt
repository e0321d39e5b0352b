/*
 * Maps a network kids text book into its KMM model, or returns null when the book cannot be used.
 * Four fields are required, and any one of them missing aborts the mapping. The remaining fields
 * either fall back to defaults (empty string, zero, empty list or an empty image model) or stay
 * nullable, as with subType, language, parentId and the quotation, collection and author-book
 * blocks.
 */
package ru.telvolin.books.octopus.mappers.response.kids

import ru.telvolin.books.octopus.entity.response.base.ImageUrlModelKmm
import ru.telvolin.books.octopus.entity.response.kids.KidsTextBookModelKmm
import ru.telvolin.books.octopus.mappers.response.base.toKmm
import ru.telvolin.books.octopus.mappers.response.cards.common.toKmm
import ru.telvolin.books.octopus.mappers.response.common.book.toKmm
import ru.telvolin.books.octopus.mappers.response.enums.toKmm
import ru.telvolin.books.octopus.mappers.response.person.toKmm
import ru.telvolin.books.octopus.mappers.response.search.toKmm
import ru.telvolin.books.octopus.mappers.response.feed.toKmm
import ru.telvolin.books.octopus.network.entity.response.kids.KidsTextBookModelNet
import ru.telvolin.books.octopus.tools.initContentRating

/**
 * Nested lists use mapNotNull, so an entry whose own conversion returns null is dropped without
 * failing the whole book. Quotations, collections and authorBooks instead go through a toKmm that
 * takes an item converter, and they stay null when absent.
 */
internal fun KidsTextBookModelNet.toKmm(): KidsTextBookModelKmm? {
    // A book without any of these required fields is dropped
    val id = this.id ?: return null
    // A null from either the network field or its conversion drops the book.
    val contentType = this.contentType?.toKmm() ?: return null
    val fileType = this.fileType?.toKmm() ?: return null
    val catalogId = this.catalogId ?: return null
    // Because absent counts default to 0, a readSeconds or writtenYear of 0 can mean either
    // unknown or a real zero.
    return KidsTextBookModelKmm(
        id = id,
        title = this.title ?: "",
        contentType = contentType,
        subType = this.subType?.toKmm(),
        fileType = fileType,
        minAge = this.age ?: 0,
        catalogId = catalogId,
        stars = this.stars.initContentRating(),
        authors = this.authors?.mapNotNull { it.toKmm() }
            ?: emptyList(),
        badges = this.badges?.mapNotNull { it.toKmm() }
            ?: emptyList(),
        relations = this.relations?.mapNotNull { it.toKmm() }
            ?: emptyList(),
        imageUrl = this.imageUrl?.toKmm() ?: ImageUrlModelKmm(),
        readSeconds = this.readSeconds ?: 0,
        writtenYear = this.writtenYear ?: 0,
        annotation = this.annotation ?: "",
        extraAnnotation = this.extraAnnotation ?: "",
        originalTitle = this.originalTitle ?: "",
        isbn = this.isbn ?: "",
        sequences = this.sequences?.mapNotNull { it.toKmm() }
            ?: emptyList(),
        genres = this.genres?.mapNotNull { it.toKmm() }
            ?: emptyList(),
        publishers = this.publishers?.mapNotNull { it.toKmm() }
            ?: emptyList(),
        tags = this.tags?.mapNotNull { it.toKmm() }
            ?: emptyList(),
        quotations = this.quotations?.toKmm { it.toKmm() },
        collections = this.collections?.toKmm { it.toKmm() },
        translators = this.translators?.mapNotNull { it.toKmm() }
            ?: emptyList(),
        language = this.language?.toKmm(),
        authorBooks = this.authorBooks?.toKmm { it.toKmm() },
        parentId = this.parentId,
        numberInParent = this.numberInParent,
    )
}
