package ru.telvolin.books.octopus.entity.response.article.item

/**
 * One row of an article table: a title (empty when the server sends none) and its value.
 */
class TableItemKmm(
    val title: String,
    val content: String
)
