/*
 * Converts the book search request in both directions and defines the toNullIfEmpty helpers that
 * the other request mappers in this package also call. toKmm fills absent network fields with
 * empty lists, an empty query or false, so callers get no null collections. toNet reverses this by
 * turning empty lists and an empty query into null. Sort order goes to the enum mappers on both
 * sides.
 */
package ru.telvolin.books.octopus.mappers.request.search

import ru.telvolin.books.octopus.entity.request.search.SearchBookInputModelKmm
import ru.telvolin.books.octopus.mappers.response.enums.toKmm
import ru.telvolin.books.octopus.mappers.response.enums.toNet
import ru.telvolin.books.octopus.network.entity.request.search.SearchBookInputModelNet

/**
 * A null onlyAccessible becomes false, and toNet then sends false rather than null, so that field
 * does not round-trip back to null. Years, age, count and page pass as they are.
 */
internal fun SearchBookInputModelNet.toKmm(): SearchBookInputModelKmm {
    return SearchBookInputModelKmm(
        authorIds = authorIds ?: emptyList(),
        readerIds = readerIds ?: emptyList(),
        translatorIds = translatorIds ?: emptyList(),
        hostIds = hostIds ?: emptyList(),
        sequenceIds = sequenceIds ?: emptyList(),
        genreIds = genreIds ?: emptyList(),
        kidGenreIds = kidGenreIds ?: emptyList(),
        publisherIds = publisherIds ?: emptyList(),
        badgeIds = badgeIds ?: emptyList(),
        contentTypeIds = contentTypeIds ?: emptyList(),
        tagIds = tagIds ?: emptyList(),
        catalogIds = catalogIds ?: emptyList(),
        languageIds = languageIds ?: emptyList(),
        stars = stars ?: emptyList(),
        startYear = startYear,
        finishYear = finishYear,
        age = age,
        sortOrder = sortOrder.toKmm(),
        onlyAccessible = onlyAccessible ?: false,
        query = query ?: "",
        count = count,
        page = page,
        parentIds = parentIds ?: emptyList(),
        excludeIds = excludeIds ?: emptyList(),
        searchTypes = searchTypes ?: emptyList()
    )
}

/**
 * For example, a query of "" and an empty genreIds both map to null, while a non-empty list is
 * passed on as it is.
 */
internal fun SearchBookInputModelKmm.toNet(): SearchBookInputModelNet {
    return SearchBookInputModelNet(
        authorIds = authorIds.toNullIfEmpty(),
        readerIds = readerIds.toNullIfEmpty(),
        translatorIds = translatorIds.toNullIfEmpty(),
        hostIds = hostIds.toNullIfEmpty(),
        sequenceIds = sequenceIds.toNullIfEmpty(),
        genreIds = genreIds.toNullIfEmpty(),
        kidGenreIds = kidGenreIds.toNullIfEmpty(),
        publisherIds = publisherIds.toNullIfEmpty(),
        badgeIds = badgeIds.toNullIfEmpty(),
        contentTypeIds = contentTypeIds.toNullIfEmpty(),
        tagIds = tagIds.toNullIfEmpty(),
        catalogIds = catalogIds.toNullIfEmpty(),
        languageIds = languageIds.toNullIfEmpty(),
        stars = stars.toNullIfEmpty(),
        startYear = startYear,
        finishYear = finishYear,
        age = age,
        sortOrder = sortOrder.toNet(),
        onlyAccessible = onlyAccessible,
        query = query.toNullIfEmpty(),
        count = count,
        page = page,
        parentIds = parentIds.toNullIfEmpty(),
        excludeIds = excludeIds.toNullIfEmpty(),
        searchTypes = searchTypes.toNullIfEmpty()
    )
}

/**
 * ifEmpty runs its lambda only for an empty receiver and otherwise returns the receiver itself.
 * The receiver type is non-null, so there is no null input case.
 */
internal fun <T> List<T>.toNullIfEmpty(): List<T>? {
    return this.ifEmpty { null }
}

internal fun String.toNullIfEmpty(): String? {
    return this.ifEmpty { null }
}
