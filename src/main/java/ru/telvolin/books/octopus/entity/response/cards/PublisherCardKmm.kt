/*
 * Carries the data for a publisher's card: identity, description texts, an image and separate
 * content listings for books, comics, audiobooks, podcasts and sequences.
 */
package ru.telvolin.books.octopus.entity.response.cards

import ru.telvolin.books.octopus.entity.response.base.ImageUrlModelKmm
import ru.telvolin.books.octopus.entity.response.cards.common.BaseBookModelKmm
import ru.telvolin.books.octopus.entity.response.search.SearchOutputModelKmm
import ru.telvolin.books.octopus.entity.response.search.sequence.SearchSequenceModelKmm

/**
 * Only id, imageUrl and the five listings lack defaults, so callers must pass them. Any listing
 * may be null, and totalContentCount is stored as given rather than computed from the listings.
 */
class PublisherCardKmm(
    val id: Int,
    val totalContentCount: Int = 0,
    val name: String = "",
    val imageUrl: ImageUrlModelKmm,
    val annotation: String = "",
    val extraAnnotation: String = "",
    val books: SearchOutputModelKmm<BaseBookModelKmm>?,
    val comics: SearchOutputModelKmm<BaseBookModelKmm>?,
    val audioBooks: SearchOutputModelKmm<BaseBookModelKmm>?,
    val podcasts: SearchOutputModelKmm<BaseBookModelKmm>?,
    val sequences: SearchOutputModelKmm<SearchSequenceModelKmm>?,
)
