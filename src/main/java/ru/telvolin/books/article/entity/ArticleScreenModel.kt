/*
 * Immutable data the article screen renders: its name, information blocks, article parts, author,
 * a book carousel and an article carousel.
 */
package ru.telvolin.books.article.entity

import ru.telvolin.books.article.widgets.AuthorModel
import ru.telvolin.books.article.widgets.InformationBlock
import ru.telvolin.books.ui.compose.entity.HorizontalCarouselUIEntity

data class ArticleScreenModel(
    val name: String,
    val informationList: List<InformationBlock>,
    val articlePart: List<ArticlePart>,
    val author: AuthorModel,
    val content: HorizontalCarouselUIEntity,
    val articles: ArticleCarouselModel
)
