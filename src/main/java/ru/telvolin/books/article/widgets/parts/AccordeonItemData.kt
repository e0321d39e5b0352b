package ru.telvolin.books.article.widgets.parts

/**
 * One accordion of an article: the title always shown and the content shown when it is expanded.
 * HtmlText renders both, so they may hold markup and links.
 */
data class AccordeonItemData(
    val title: String,
    val content: String,
)
