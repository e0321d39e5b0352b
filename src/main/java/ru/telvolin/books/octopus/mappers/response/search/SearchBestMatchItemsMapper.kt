/*
 * Converts the best-match block of a network search response into the shared model, one content
 * category at a time. A null category on the network side stays null, and a present one goes
 * through the toKmm overload imported for its type.
 */
package ru.telvolin.books.octopus.mappers.response.search

import ru.telvolin.books.octopus.entity.response.search.SearchBestMatchItemsKmm
import ru.telvolin.books.octopus.mappers.response.base.toKmm
import ru.telvolin.books.octopus.mappers.response.cards.common.toKmm
import ru.telvolin.books.octopus.mappers.response.common.book.toKmm
import ru.telvolin.books.octopus.mappers.response.feed.toKmm
import ru.telvolin.books.octopus.mappers.response.person.toKmm
import ru.telvolin.books.octopus.network.entity.response.search.SearchBestMatchItemsNet

/**
 * Kotlin picks each overload from the field's static type, so the imported mapper packages decide
 * how each category is converted.
 */
fun SearchBestMatchItemsNet.toKmm(): SearchBestMatchItemsKmm {
    return SearchBestMatchItemsKmm(
        book = book?.toKmm(),
        comics = comics?.toKmm(),
        audiobook = audiobook?.toKmm(),
        pressa = pressa?.toKmm(),
        author = author?.toKmm(),
        reader = reader?.toKmm(),
        sequence = sequence?.toKmm(),
        genre = genre?.toKmm(),
        publisher = publisher?.toKmm(),
        collection = collection?.toKmm(),
        podcast = podcast?.toKmm(),
    )
}
