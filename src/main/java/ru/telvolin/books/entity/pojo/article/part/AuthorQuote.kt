package ru.telvolin.books.entity.pojo.article.part

/**
 * Author of a quote in an article: name and a short description (for example, a position).
 */
data class AuthorQuote(
    val name: String,
    val description: String,
)
