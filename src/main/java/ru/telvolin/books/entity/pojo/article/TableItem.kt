package ru.telvolin.books.entity.pojo.article

/**
 * One row of an article table: a title and its value.
 */
data class TableItem(
    val title: String,
    val content: String,
)
