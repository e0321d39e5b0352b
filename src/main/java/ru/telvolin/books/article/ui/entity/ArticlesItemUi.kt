/*
 * Display data for one article list item; onClick defaults to a no-op.
 */
package ru.telvolin.books.article.ui.entity

data class ArticlesItemUi(
  val name: String,
  val coverUrl: String,
  val articleTagName: String?,
  val onClick: () -> Unit = {},
)
