/*
 * Converts a network multicard button set into its shared model, which holds the main button, any
 * additional buttons and the book id.
 */
package ru.telvolin.books.octopus.mappers.response.cards.multiCard

import ru.telvolin.books.octopus.entity.response.cards.multiCard.MulticardButtonsModelKmm
import ru.telvolin.books.octopus.mappers.response.base.baseButton.toKmm
import ru.telvolin.books.octopus.network.entity.response.cards.multiCard.MultiButtonsModelNet

internal fun MultiButtonsModelNet.toKmm(): MulticardButtonsModelKmm? {
    // The whole set is null without a book id or a main button that converts. Additional buttons
    // default to an empty list and drop any entry that fails to convert.
    val bookId = this.bookId ?: return null
    val mainButton = this.mainButton?.toKmm() ?: return null
    return MulticardButtonsModelKmm(
        mainButton = mainButton,
        additionalButtons = this.additionalButtons?.mapNotNull { it.toKmm() } ?: emptyList(),
        bookId = bookId,
    )
}
