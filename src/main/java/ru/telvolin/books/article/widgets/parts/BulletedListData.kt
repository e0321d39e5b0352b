/*
 * Holds the HTML text of one bulleted list entry.
 */
package ru.telvolin.books.article.widgets.parts

data class BulletedListData(
    val content: String
)
