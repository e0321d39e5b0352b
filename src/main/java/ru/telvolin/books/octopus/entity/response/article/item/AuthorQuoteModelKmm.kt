/*
 * Name and description of a quote's author, each blank when not given.
 */
package ru.telvolin.books.octopus.entity.response.article.item

class AuthorQuoteModelKmm(
    val name: String = "",
    val description: String = ""
)
