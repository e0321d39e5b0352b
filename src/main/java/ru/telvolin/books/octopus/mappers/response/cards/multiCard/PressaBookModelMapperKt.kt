/*
 * Converts a network book record into its shared-model counterpart, returning null when any of
 * four required fields is missing and filling every other absent value with a default. Nested
 * objects go through the imported toKmm overloads for access, images, persons, genres and similar
 * parts, and Kotlin resolves each call by receiver type.
 */
package ru.telvolin.books.octopus.mappers.response.cards.multiCard

import ru.telvolin.books.octopus.entity.response.access.ContentAccessModelKmm
import ru.telvolin.books.octopus.entity.response.base.ImageUrlModelKmm
import ru.telvolin.books.octopus.entity.response.cards.multiCard.PressaBookModelKmm
import ru.telvolin.books.octopus.mappers.response.access.toKmm
import ru.telvolin.books.octopus.mappers.response.base.toKmm
import ru.telvolin.books.octopus.mappers.response.cards.common.toKmm
import ru.telvolin.books.octopus.mappers.response.common.book.toKmm
import ru.telvolin.books.octopus.mappers.response.enums.toKmm
import ru.telvolin.books.octopus.mappers.response.feed.toKmm
import ru.telvolin.books.octopus.mappers.response.person.toKmm
import ru.telvolin.books.octopus.mappers.response.search.toKmm
import ru.telvolin.books.octopus.network.entity.response.cards.multiCard.PressaBookModelNet
import ru.telvolin.books.octopus.tools.initContentRating

/**
 * List fields use mapNotNull, so an element whose own toKmm yields null is dropped rather than
 * failing the whole book; a null list becomes an empty list. Collections instead go through a
 * toKmm overload that takes the element mapper as a lambda.
 */
fun PressaBookModelNet.toKmm(): PressaBookModelKmm? {
    // Each `?: return null` exits the function before the constructor runs. For example, a record
    // with an id but a null fileType produces null, not a partial model. Age, subType, parentId,
    // numberInParent, liveImageUrl and canSell may stay null, while the image and access fields
    // fall back to default-constructed models.
    return PressaBookModelKmm(
        id = this.id ?: return null,
        contentType = this.contentType?.let { it.toKmm() } ?: return null,
        fileType = this.fileType?.let { it.toKmm() } ?: return null,
        catalogId = this.catalogId ?: return null,
        publishedYear = this.publishedYear ?: 0,
        annotation = this.annotation ?: "",
        originalTitle = this.originalTitle ?: "",
        isbn = this.isbn ?: "",
        age = this.age,
        publishers = this.publishers?.mapNotNull { publishers ->
            publishers.toKmm()
        } ?: emptyList(),
        sequences = this.sequences?.mapNotNull { sequences ->
            sequences.toKmm()
        } ?: emptyList(),
        genres = this.genres?.mapNotNull { it.toKmm() } ?: emptyList(),
        title = this.title ?: "",
        subType = this.subType?.let { it.toKmm() },
        stars = this.stars.initContentRating(),
        authors = this.authors?.mapNotNull { authors ->
            authors.toKmm()
        } ?: emptyList(),
        badges = this.badges?.mapNotNull { badges ->
            badges.toKmm()
        } ?: emptyList(),
        relations = this.relations?.mapNotNull { relations ->
            relations.toKmm()
        } ?: emptyList(),
        collections = this.collections?.toKmm { collections ->
            collections.toKmm()
        },
        imageUrl = (this.imageUrl?.toKmm() ?: ImageUrlModelKmm()),
        access = (this.access?.toKmm() ?: ContentAccessModelKmm()),
        parentId = this.parentId,
        numberInParent = this.numberInParent,
        liveImageUrl = this.liveImageUrl?.toKmm(),
        canSell = this.canSell
    )
}
