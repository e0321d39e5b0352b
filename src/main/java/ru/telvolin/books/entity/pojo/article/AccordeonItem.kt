package ru.telvolin.books.entity.pojo.article

/**
 * A collapsible block of an article: a title and the content shown when it is expanded.
 */
data class AccordeonItem(
    val title: String,
    val content: String,
)
