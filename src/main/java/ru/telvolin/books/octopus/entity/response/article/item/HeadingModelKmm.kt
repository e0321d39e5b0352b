package ru.telvolin.books.octopus.entity.response.article.item

/**
 * A heading line of an article.
 */
class HeadingModelKmm(
    val content: String
)
