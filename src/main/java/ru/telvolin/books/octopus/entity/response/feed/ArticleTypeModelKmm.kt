package ru.telvolin.books.octopus.entity.response.feed

/**
 * The kind of an article (its rubric); name is empty when the server sends none.
 */
data class ArticleTypeModelKmm(
    val id: Int,
    val name: String,
)
