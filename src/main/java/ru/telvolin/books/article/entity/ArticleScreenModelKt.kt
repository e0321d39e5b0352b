/*
 * Turns a loaded FullArticleModel into the ArticleScreenModel shown on the article screen. toUI is
 * the entry point. It builds the information blocks, drops article parts whose toItem gives null
 * and falls back to an empty AuthorModel when there is no author. It hands the books and articles
 * to the list mappers below. One FullArticleUIEvents object is passed to both carousels, so every
 * click lambda built here calls that same handler. The wish map is only read, to look up each
 * book's wish state by its id.
 */
@file:JvmName("ArticleScreenModelKt")

package ru.telvolin.books.article.entity

import ru.telvolin.books.article.ArticlesUIEvents
import ru.telvolin.books.article.CollectionsUIEvents
import ru.telvolin.books.article.FullArticleUIEvents
import ru.telvolin.books.article.R
import ru.telvolin.books.article.ui.entity.toUi
import ru.telvolin.books.article.widgets.AuthorModel
import ru.telvolin.books.article.widgets.InformationBlock
import ru.telvolin.books.article.widgets.InformationTextType
import ru.telvolin.books.core.manager.controllers.services.state.containsWish
import ru.telvolin.books.core.utils.toDateFormat
import ru.telvolin.books.core.utils.toMinutes
import ru.telvolin.books.entity.pojo.TextModel
import ru.telvolin.books.entity.pojo.WishState
import ru.telvolin.books.entity.pojo.article.ArticleAuthor
import ru.telvolin.books.entity.pojo.article.FullArticleModel
import ru.telvolin.books.entity.pojo.book.BaseBookItemCollection
import ru.telvolin.books.entity.pojo.feed.ArticleListModel
import ru.telvolin.books.mappersui.mappers.toHorizontalCarouselUIEntity
import ru.telvolin.books.ui.compose.entity.HorizontalCarouselUIEntity
import ru.telvolin.books.ui.compose.utils.UiText

/**
 * fullArticleUIEvents is passed where both CollectionsUIEvents and ArticlesUIEvents are expected,
 * so FullArticleUIEvents must be a subtype of both for this to compile.
 */
fun FullArticleModel.toUI(
    wishList: Map<Int, WishState>,
    fullArticleUIEvents: FullArticleUIEvents
): ArticleScreenModel {
    return ArticleScreenModel(
        name = name,
        informationList = toUIInformation(),
        articlePart = articlePart.mapNotNull { it.toItem() },
        author = articleAuthor?.toUIAuthor() ?: AuthorModel(),
        content = articleBooks.toUIBooks(wishList, fullArticleUIEvents),
        articles = articles.toUI(fullArticleUIEvents)
    )
}

fun FullArticleModel.toUIInformation(): List<InformationBlock> {
    // listOfNotNull keeps the fixed order of date, type and reading time, and skips any entry
    // whose source field is null. For example, an article with no articleType yields two blocks:
    // the date as ONLY_TEXT and the reading time as DOT_TEXT.
    return listOfNotNull(
        publishedTimestamp?.toInt()?.let {
            InformationBlock(
                UiText.DynamicText(it.toDateFormat()),
                InformationTextType.ONLY_TEXT
            )
        },
        articleType?.name?.let {
            InformationBlock(UiText.DynamicText(it), InformationTextType.DOT_TEXT)
        },
        readSeconds?.toInt()?.let {
            InformationBlock(
                UiText.PluralsText(
                    R.plurals.article_minute,
                    it.toMinutes()
                ),
                InformationTextType.DOT_TEXT
            )
        }
    )
}

fun ArticleAuthor.toUIAuthor(): AuthorModel {
    return AuthorModel(
        name = name,
        role = role.name,
        pictureUrl = pictureUrl
    )
}

/**
 * Each book becomes one carousel item. Its wish state is looked up in wishList by the book's id,
 * and its two click lambdas capture that book, so the handler receives the exact item that was
 * tapped.
 */
fun List<BaseBookItemCollection>.toUIBooks(
    wishList: Map<Int, WishState>,
    collectionsUIEvents: CollectionsUIEvents
): HorizontalCarouselUIEntity {
    // The same string resource is used for the carousel title and for the collectionTitle reported
    // on item clicks, so the two always match.
    val id = R.string.article_title_books
    return HorizontalCarouselUIEntity.Data(
        title = UiText.ResourceText(id),
        horizontalListUI = map { book ->
            book.toHorizontalCarouselUIEntity(
                wishState = wishList.containsWish(book.id),
                onItemClick = { collectionsUIEvents.onCollectionItemClick(content = book, collectionTitle = TextModel.ResourceText(id)) },
                onWishClick = { collectionsUIEvents.onCollectionWishClick(isWished = it, content = book) }
            )
        }
    ) {
        // The carousel itself has no action here
    }
}

/**
 * Every list item becomes one carousel entity. The carousel's name and description are wrapped as
 * dynamic text rather than resources.
 */
fun ArticleListModel.toUI(
    articlesUIEvents: ArticlesUIEvents
): ArticleCarouselModel {
    return ArticleCarouselModel(
        name = UiText.DynamicText(name),
        description = UiText.DynamicText(description),
        entities = items.map { item ->
            item.toUi {
                // A click reports the clicked item's id and name together with the value bound to
                // name as the collection title.
                articlesUIEvents.onArticlesItemClick(
                    id = item.id,
                    name = item.name,
                    collectionTitle = name
                )
            }
        }
    )
}
