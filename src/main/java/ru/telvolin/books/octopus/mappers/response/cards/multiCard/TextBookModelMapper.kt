/*
 * Converts a server text-book response into the shared model, returning null when a required field
 * is missing. The required fields are id, contentType, fileType and catalogId. Optional strings
 * become empty, counts default to zero, and nested lists are converted element by element with
 * null results dropped. A missing image or access model is replaced with a default instance.
 */
package ru.telvolin.books.octopus.mappers.response.cards.multiCard

import ru.telvolin.books.octopus.entity.response.access.ContentAccessModelKmm
import ru.telvolin.books.octopus.entity.response.base.ImageUrlModelKmm
import ru.telvolin.books.octopus.entity.response.cards.multiCard.TextBookModelKmm
import ru.telvolin.books.octopus.mappers.response.access.toKmm
import ru.telvolin.books.octopus.mappers.response.base.toKmm
import ru.telvolin.books.octopus.mappers.response.cards.common.toKmm
import ru.telvolin.books.octopus.mappers.response.common.book.toKmm
import ru.telvolin.books.octopus.mappers.response.enums.toKmm
import ru.telvolin.books.octopus.mappers.response.feed.toKmm
import ru.telvolin.books.octopus.mappers.response.person.toKmm
import ru.telvolin.books.octopus.mappers.response.search.toKmm
import ru.telvolin.books.octopus.network.entity.response.cards.multiCard.TextBookModelNet
import ru.telvolin.books.octopus.tools.initContentRating

/**
 * Конвертация модели текстовой книги из формата ответа сервера в общий формат
 */
internal fun TextBookModelNet.toKmm(): TextBookModelKmm? {
    // A missing id, content type or file type returns null, so no partial model is built.
    val id = id ?: return null
    val type = contentType?.toKmm() ?: return null
    val fileType = fileType?.toKmm() ?: return null
    return TextBookModelKmm(
        readSeconds = readSeconds ?: 0,
        writtenYear = writtenYear ?: 0,
        annotation = annotation.orEmpty(),
        extraAnnotation = extraAnnotation.orEmpty(),
        originalTitle = originalTitle.orEmpty(),
        isbn = isbn.orEmpty(),
        releaseLabel = releaseLabel.orEmpty(),
        age = age,
        sequences = sequences?.mapNotNull {
            // mapNotNull drops sequences whose conversion yields null, so one bad entry shortens
            // the list without rejecting the book; a null list becomes empty.
            it.toKmm()
        } ?: emptyList(),
        genres = genres?.mapNotNull {
            it.toKmm()
        } ?: emptyList(),
        publishers = publishers?.mapNotNull {
            it.toKmm()
        } ?: emptyList(),
        tags = tags?.mapNotNull {
            it.toKmm()
        } ?: emptyList(),
        quotations = quotations?.toKmm {
            // Unlike the plain lists, quotations go through a toKmm that takes the item converter
            // as a lambda, and the field stays null when the server omits it.
            it.toKmm()
        },
        collections = collections?.toKmm {
            it.toKmm()
        },
        translators = translators?.mapNotNull {
            it.toKmm()
        } ?: emptyList(),
        language = language?.toKmm(),
        authorBooks = authorBooks?.toKmm {
            // Author books follow the same lambda-based conversion, and a missing block stays
            // null.
            it.toKmm()
        },
        id = id,
        title = title.orEmpty(),
        contentType = type,
        subType = subType?.toKmm(),
        fileType = fileType,
        catalogId = catalogId ?: return null,
        stars = stars.initContentRating(),
        authors = authors?.mapNotNull {
            // A catalogId check just before this returns null from the whole function if the id is
            // missing, so the constructor never runs.
            it.toKmm()
        } ?: emptyList(),
        badges = badges?.mapNotNull {
            it.toKmm()
        } ?: emptyList(),
        relations = relations?.mapNotNull {
            it.toKmm()
        } ?: emptyList(),
        imageUrl = imageUrl?.toKmm() ?: ImageUrlModelKmm(),
        access = access?.toKmm() ?: ContentAccessModelKmm(),
        parentId = parentId,
        numberInParent = numberInParent,
        liveImageUrl = liveImageUrl?.toKmm(),
        canSell = canSell,
    )
}
