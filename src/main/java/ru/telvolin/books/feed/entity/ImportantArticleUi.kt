/*
 * A display model for a highlighted article that bundles its click handler.
 */
package ru.telvolin.books.feed.entity

data class ImportantArticleUi(
    val name: String,
    val coverUrl: String,
    val articleTagName: String?,
    val onClick: () -> Unit,
    val description: String
)
