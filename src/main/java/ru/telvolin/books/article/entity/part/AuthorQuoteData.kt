package ru.telvolin.books.article.entity.part

/**
 * Author shown under an article quote: the name and a short description of them.
 */
data class AuthorQuoteData(
    val name: String,
    val description: String,
)
