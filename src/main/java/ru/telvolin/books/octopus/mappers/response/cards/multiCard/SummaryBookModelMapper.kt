/*
 * Converts a network summary-book response into the shared domain model and passes it on to
 * callers as a nullable result. Fields the model needs are checked inline, and a missing one ends
 * the conversion with null. Optional counters default to zero and texts to empty strings. Image
 * and access fall back to default-constructed objects. Lists default to empty, and each list item
 * goes through its own mapper, which drops items that map to null.
 */
package ru.telvolin.books.octopus.mappers.response.cards.multiCard

import ru.telvolin.books.octopus.entity.response.access.ContentAccessModelKmm
import ru.telvolin.books.octopus.entity.response.base.ImageUrlModelKmm
import ru.telvolin.books.octopus.entity.response.cards.multiCard.SummaryBookModelKmm
import ru.telvolin.books.octopus.mappers.response.access.toKmm
import ru.telvolin.books.octopus.mappers.response.base.toKmm
import ru.telvolin.books.octopus.mappers.response.cards.common.toKmm
import ru.telvolin.books.octopus.mappers.response.common.book.toKmm
import ru.telvolin.books.octopus.mappers.response.enums.toKmm
import ru.telvolin.books.octopus.mappers.response.person.toKmm
import ru.telvolin.books.octopus.mappers.response.search.toKmm
import ru.telvolin.books.octopus.mappers.response.feed.toKmm
import ru.telvolin.books.octopus.network.entity.response.cards.multiCard.SummaryBookModelNet
import ru.telvolin.books.octopus.tools.initContentRating

// Returns null when id, content type, file type or catalog id is missing.
fun SummaryBookModelNet.toKmm(): SummaryBookModelKmm? {
    // Arguments are evaluated top to bottom, and each `return null` leaves the function before the
    // constructor runs, so no partial model is built. For example, a response with an id but no
    // catalogId still maps contentType, subType and fileType, then returns null at catalogId.
    // subType, liveImageUrl, age, parentId, numberInParent and canSell can stay null without
    // failing the conversion.
    return SummaryBookModelKmm(
        id = id ?: return null,
        contentType = contentType?.let { it.toKmm() } ?: return null,
        subType = subType?.toKmm(),
        fileType = fileType?.toKmm() ?: return null,
        catalogId = catalogId ?: return null,
        readSeconds = readSeconds ?: 0,
        relatedReadSeconds = relatedReadSeconds ?: 0,
        relatedAudioSeconds = relatedAudioSeconds ?: 0,
        stars = stars.initContentRating(),
        annotation = annotation ?: "",
        extraAnnotation = extraAnnotation ?: "",
        authorAnnotation = authorAnnotation ?: "",
        releaseLabel = releaseLabel ?: "",
        age = age,
        title = title ?: "",
        parentId = parentId,
        imageUrl = imageUrl?.toKmm() ?: ImageUrlModelKmm(),
        authors = authors?.mapNotNull { it.toKmm() } ?: emptyList(),
        badges = badges?.mapNotNull { it.toKmm() } ?: emptyList(),
        relations = relations?.mapNotNull { it.toKmm() } ?: emptyList(),
        collections = collections?.toKmm { it.toKmm() },
        access = access?.toKmm() ?: ContentAccessModelKmm(),
        genres = genres?.mapNotNull { it.toKmm() } ?: emptyList(),
        tags = tags?.mapNotNull { it.toKmm() } ?: emptyList(),
        sequences = sequences?.mapNotNull { it.toKmm() } ?: emptyList(),
        numberInParent = numberInParent,
        liveImageUrl = liveImageUrl?.toKmm(),
        canSell = canSell
    )
}
