/*
 * Builds the shared divination book list from its network form and never returns null.
 */
package ru.telvolin.books.octopus.mappers.response.divination

import ru.telvolin.books.octopus.entity.response.divination.DivinationQuotationBooksListKmm
import ru.telvolin.books.octopus.network.entity.response.divination.DivinationQuotationBookListModelNet

/**
 * Null texts become empty strings and a null theme flag false; a null books list becomes empty.
 */
fun DivinationQuotationBookListModelNet.toKmm(): DivinationQuotationBooksListKmm {
    return DivinationQuotationBooksListKmm(
        title = title.orEmpty(),
        description = description.orEmpty(),
        buttonText = buttonText.orEmpty(),
        isNewYearTheme = isNewYearTheme ?: false,
        books = books.toKmm().orEmpty()
    )
}
