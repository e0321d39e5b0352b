/*
 * Read-only state pairing a title and subtitle with the paging status of article items.
 */
package ru.telvolin.books.article.articles

import ru.telvolin.books.article.ui.entity.ArticlesItemUi
import ru.telvolin.books.core.utils.pagination.PagingState

/**
 * Every property has a default, so a bare constructor call yields empty texts and
 * PagingState.Init.
 */
class AllArticlesState(
    val title: String = "",
    val subTitle: String = "",
    val status: PagingState<List<ArticlesItemUi>> = PagingState.Init
)
