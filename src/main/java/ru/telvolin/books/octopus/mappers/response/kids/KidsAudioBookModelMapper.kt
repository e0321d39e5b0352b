/*
 * Converts a network kids audiobook into its shared model. It returns null when the id, content
 * type, file type or catalog id is missing, or when the conversion of either type yields null.
 * Missing scalars become empty strings or zero, and list fields drop unmapped items and default to
 * empty. A few nested objects stay nullable. Nested conversions go through toKmm helpers from
 * several mapper packages, chosen by receiver type.
 */
package ru.telvolin.books.octopus.mappers.response.kids

import ru.telvolin.books.octopus.entity.response.base.ImageUrlModelKmm
import ru.telvolin.books.octopus.entity.response.kids.KidsAudioBookModelKmm
import ru.telvolin.books.octopus.mappers.response.base.toKmm
import ru.telvolin.books.octopus.mappers.response.cards.common.toKmm
import ru.telvolin.books.octopus.mappers.response.common.book.toKmm
import ru.telvolin.books.octopus.mappers.response.enums.toKmm
import ru.telvolin.books.octopus.mappers.response.feed.toKmm
import ru.telvolin.books.octopus.mappers.response.person.toKmm
import ru.telvolin.books.octopus.mappers.response.search.toKmm
import ru.telvolin.books.octopus.network.entity.response.kids.KidsAudioBookModelNet
import ru.telvolin.books.octopus.tools.initContentRating

fun KidsAudioBookModelNet.toKmm(): KidsAudioBookModelKmm? {
    val id = id ?: return null
    val contentType = contentType?.toKmm() ?: return null
    val fileType = fileType?.toKmm() ?: return null
    val catalogId = catalogId ?: return null
    val title = title ?: ""
    val audioSeconds = audioSeconds ?: 0
    val writtenYear = writtenYear ?: 0
    val annotation = annotation ?: ""
    val extraAnnotation = extraAnnotation ?: ""
    val originalTitle = originalTitle ?: ""
    val isbn = isbn ?: ""
    // Unlike contentType and fileType, subType and language stay null when absent instead of
    // rejecting the book.
    val subType = subType?.toKmm()
    val age = age ?: 0
    // This is called without a safe call, so any handling of a null stars value lies in
    // initContentRating.
    val contentRating = stars.initContentRating()
    val sequences = sequences?.mapNotNull { it.toKmm() } ?: emptyList()
    val genres = genres?.mapNotNull { it.toKmm() } ?: emptyList()
    val publishers = publishers?.mapNotNull { it.toKmm() } ?: emptyList()
    val tags = tags?.mapNotNull { it.toKmm() } ?: emptyList()
    // Quotations, collections and authorAudioBooks go through a wrapper toKmm that takes an item
    // mapper, and they stay null when absent rather than empty.
    val quotations = quotations?.toKmm { it.toKmm() }
    val collections = collections?.toKmm { it.toKmm() }
    val translators = translators?.mapNotNull { it.toKmm() } ?: emptyList()
    val readers = readers?.mapNotNull { it.toKmm() } ?: emptyList()
    val language = language?.toKmm()
    val authorAudioBooks = authorAudioBooks?.toKmm { it.toKmm() }
    val authors = authors?.mapNotNull { it.toKmm() } ?: emptyList()
    val badges = badges?.mapNotNull { it.toKmm() } ?: emptyList()
    val relations = relations?.mapNotNull { it.toKmm() } ?: emptyList()
    // A missing image becomes a default-constructed ImageUrlModelKmm, so imageUrl is never null.
    val imageUrl = imageUrl?.toKmm() ?: ImageUrlModelKmm()
    // The network age is passed on as minAge, and parentId and numberInParent pass through
    // unchanged, keeping any null.
    return KidsAudioBookModelKmm(
        id = id,
        title = title,
        audioSeconds = audioSeconds,
        writtenYear = writtenYear,
        annotation = annotation,
        extraAnnotation = extraAnnotation,
        originalTitle = originalTitle,
        isbn = isbn,
        contentType = contentType,
        subType = subType,
        fileType = fileType,
        minAge = age,
        catalogId = catalogId,
        stars = contentRating,
        sequences = sequences,
        genres = genres,
        publishers = publishers,
        tags = tags,
        quotations = quotations,
        collections = collections,
        translators = translators,
        readers = readers,
        language = language,
        authorAudioBooks = authorAudioBooks,
        authors = authors,
        badges = badges,
        relations = relations,
        imageUrl = imageUrl,
        parentId = parentId,
        numberInParent = numberInParent
    )
}
