/*
 * Converts a network button list into its shared model, and yields null when either the item list
 * or the count is missing.
 */
package ru.telvolin.books.octopus.mappers.response.cards.multiCard

import ru.telvolin.books.octopus.entity.response.cards.multiCard.MultiButtonsListModelKmm
import ru.telvolin.books.octopus.network.entity.response.cards.multiCard.MultiButtonsListModelNet

internal fun MultiButtonsListModelNet.toKmm(): MultiButtonsListModelKmm? {
    // Items whose conversion returns null are dropped, but count is passed through unchanged. For
    // example, three items with one failing give two items with the original count.
    return this.items?.mapNotNull { it.toKmm() }?.let { result ->
        this.count?.let { count ->
            MultiButtonsListModelKmm(
                items = result,
                count = count,
            )
        }
    }
}
