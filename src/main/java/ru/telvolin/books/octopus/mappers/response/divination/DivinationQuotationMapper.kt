/*
 * Maps a network divination quotation to the shared model.
 */
package ru.telvolin.books.octopus.mappers.response.divination

import ru.telvolin.books.octopus.entity.response.divination.DivinationQuotationKmm
import ru.telvolin.books.octopus.mappers.response.person.toKmm
import ru.telvolin.books.octopus.network.entity.response.divination.DivinationQuotationModelNet

/**
 * Returns null when id or bookId is missing; texts default to empty, the theme flag to false, and
 * authors mapping to null are dropped.
 */
fun DivinationQuotationModelNet.toKmm(): DivinationQuotationKmm? {
    return DivinationQuotationKmm(
        id = id ?: return null,
        bookId = bookId ?: return null,
        quotation = quotation.orEmpty(),
        bookTitle = bookTitle.orEmpty(),
        authors = authors?.mapNotNull { it.toKmm() } ?: emptyList(),
        isNewYearTheme = isNewYearTheme ?: false
    )
}
