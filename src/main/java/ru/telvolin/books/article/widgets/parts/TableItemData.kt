package ru.telvolin.books.article.widgets.parts

/**
 * One row of an article table: its title and its content, both rendered by HtmlText.
 */
data class TableItemData(
    val title: String,
    val content: String,
)
