/*
 * Copies a quote author's id and name between the KMM model and the storage entity, one function
 * per direction, with no other transformation.
 */
package ru.telvolin.books.octopus.mappers.kmm.quotes

import ru.telvolin.books.octopus.entity.kmm.quotes.QuoteAuthorModelKmm
import ru.telvolin.books.octopus.storage.entity.quotes.QuoteAuthorEntity

public fun QuoteAuthorModelKmm.toEntity(): QuoteAuthorEntity =
    QuoteAuthorEntity(
        id = id,
        name = name
    )

public fun QuoteAuthorEntity.toQuoteKmm(): QuoteAuthorModelKmm =
    QuoteAuthorModelKmm(
        id = id,
        name = name
    )
