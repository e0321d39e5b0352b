/*
 * A titled carousel of article items, with its name and description held as UiText.
 */
package ru.telvolin.books.article.entity

import ru.telvolin.books.article.ui.entity.ArticlesItemUi
import ru.telvolin.books.ui.compose.utils.UiText

class ArticleCarouselModel(
    val name: UiText,
    val description: UiText,
    val entities: List<ArticlesItemUi>
)
