/*
 * Converts an article feed model into its UI list item, attaching the caller's click handler.
 */
@file:JvmName("ArticlesItemUiKt")

package ru.telvolin.books.article.ui.entity

import ru.telvolin.books.entity.pojo.feed.ArticlesItemModel

/**
 * A null articleType yields a null articleTagName.
 */
fun ArticlesItemModel.toUi(onItemClick: () -> Unit): ArticlesItemUi =
  ArticlesItemUi(
    name,
    coverUrl,
    articleType?.name,
    onItemClick,
  )
