/*
 * Article display data with an optional tag name and a click action.
 */
package ru.telvolin.books.search.entity

data class ArticleUi(
    val name: String,
    val coverUrl: String,
    val articleTagName: String?,
    val description: String,
    val onClick: () -> Unit
)
