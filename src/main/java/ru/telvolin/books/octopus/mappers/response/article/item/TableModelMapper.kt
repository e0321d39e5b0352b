/*
 * Maps network tables and their rows to KMM models. Rows need content, while a table is always
 * produced, possibly with no rows.
 */
package ru.telvolin.books.octopus.mappers.response.article.item

import ru.telvolin.books.octopus.entity.response.article.item.TableItemKmm
import ru.telvolin.books.octopus.entity.response.article.item.TableModelKmm
import ru.telvolin.books.octopus.network.entity.response.article.item.TableItemNet
import ru.telvolin.books.octopus.network.entity.response.article.item.TableModelNet

internal fun TableItemNet.toKmm(): TableItemKmm? {
    return content?.let {
        // A missing row title becomes an empty string; only content is required.
        TableItemKmm(
            title = title ?: "",
            content = it
        )
    } ?: return null
}

/**
 * Never returns null: a null items list and a list whose rows all lack content both give an empty
 * table.
 */
internal fun TableModelNet.toKmm(): TableModelKmm {
    return TableModelKmm(
        items = items?.mapNotNull { it.toKmm() } ?: emptyList()
    )
}
