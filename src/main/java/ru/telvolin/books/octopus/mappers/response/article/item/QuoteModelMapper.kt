/*
 * Maps network quotes and their authors to KMM models. A quote needs content and an author needs a
 * name; the quote mapper calls the author mapper and does not let a failed author discard the
 * quote.
 */
package ru.telvolin.books.octopus.mappers.response.article.item

import ru.telvolin.books.octopus.entity.response.article.item.ArticleQuoteModelKmm
import ru.telvolin.books.octopus.entity.response.article.item.AuthorQuoteModelKmm
import ru.telvolin.books.octopus.network.entity.response.article.item.ArticleQuoteModelNet
import ru.telvolin.books.octopus.network.entity.response.article.item.AuthorQuoteModelNet

internal fun AuthorQuoteModelNet.toKmm(): AuthorQuoteModelKmm? {
    return name?.let {
        return@let AuthorQuoteModelKmm(
            name = it,
            description = description ?: ""
        )
    } ?: return null
}

internal fun ArticleQuoteModelNet.toKmm(): ArticleQuoteModelKmm? {
    return content?.let {
        return@let ArticleQuoteModelKmm(
            content = it,
            author = author?.toKmm() ?: AuthorQuoteModelKmm()
        )
    } ?: return null
}
