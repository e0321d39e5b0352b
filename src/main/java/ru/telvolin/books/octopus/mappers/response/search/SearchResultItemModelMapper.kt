/*
 * Converts one search result item, which holds an optional section per content category, into the
 * shared model.
 */
package ru.telvolin.books.octopus.mappers.response.search

import ru.telvolin.books.octopus.entity.response.search.SearchResultItemModelKmm
import ru.telvolin.books.octopus.mappers.response.cards.common.toKmm
import ru.telvolin.books.octopus.mappers.response.feed.toKmm
import ru.telvolin.books.octopus.mappers.response.search.person.toKmm
import ru.telvolin.books.octopus.mappers.response.search.sequence.toKmm
import ru.telvolin.books.octopus.network.entity.response.search.SearchResultItemModelNet

fun SearchResultItemModelNet.toKmm(): SearchResultItemModelKmm {
    // Books, comics, audiobooks, podcasts and press use their own overloads. The other six
    // sections use the generic section mapper with a lambda, in which it.toKmm() is resolved from
    // the element type among the imported mappers. Absent sections stay null.
    return SearchResultItemModelKmm(
        books = books?.toKmm(),
        comics = comics?.toKmm(),
        audioBooks = audioBooks?.toKmm(),
        podcasts = podcasts?.toKmm(),
        pressa = pressa?.toKmm(),
        authors = authors?.toKmm { it.toKmm() },
        readers = readers?.toKmm { it.toKmm() },
        sequences = sequences?.toKmm { it.toKmm() },
        genres = genres?.toKmm { it.toKmm() },
        publishers = publishers?.toKmm { it.toKmm() },
        collections = collections?.toKmm { it.toKmm() }
    )
}
