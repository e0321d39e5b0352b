/*
 * Holds a quote's text together with the details of its author.
 */
package ru.telvolin.books.octopus.entity.response.article.item

class ArticleQuoteModelKmm(
    val content: String,
    val author: AuthorQuoteModelKmm
)
