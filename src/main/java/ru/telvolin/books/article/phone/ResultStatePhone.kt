/*
 * Shows a loaded article on a phone as one vertical scrolling list: an information block, the
 * title, each article part in order, the author, and then a books carousel and an articles
 * carousel. The list's scroll state drives ScrollPercent, which reports reading progress through
 * sendArticleProgressPercent. Link taps inside article parts go back to the caller through
 * onClickUrl. The books carousel loads images with the caller's loadPainter, while the author and
 * articles sections use fullUrlPainter with their own fallback icons.
 */
package ru.telvolin.books.article.phone

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.telvolin.books.article.FullArticleUIAnalyticsEvent
import ru.telvolin.books.article.R
import ru.telvolin.books.article.ScrollPercent
import ru.telvolin.books.article.entity.ArticleScreenModel
import ru.telvolin.books.article.widgets.ArticleHorizontalCarousel
import ru.telvolin.books.article.widgets.AuthorWidget
import ru.telvolin.books.article.widgets.InformationWidget
import ru.telvolin.books.article.widgets.parts.ArticlePartWidget
import ru.telvolin.books.article.ui.widget.ArticlesHorizontalCarousel
import ru.telvolin.books.core.manager.fullUrlPainter
import ru.telvolin.books.ui.R as UiR
import ru.telvolin.books.ui.compose.ext.checkableItem
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.LoadingPainter

@Composable
internal fun ResultStatePhone(
    modifier: Modifier = Modifier,
    data: ArticleScreenModel,
    articleAnalyticsEvent: FullArticleUIAnalyticsEvent,
    loadPainter: @Composable (url: String) -> LoadingPainter,
    onClickUrl: (url: String) -> Unit
) {
    // The state is remembered across recompositions, so the scroll position and the progress
    // reporting built on it stay tied to the same list.
    val lazyListState = rememberLazyListState()
    lazyListState.ScrollPercent(
        percentValue = articleAnalyticsEvent::sendArticleProgressPercent
    )

    // Content padding adds 20dp above the first item and 42dp below the last. Every item is also
    // 20dp from the next.
    LazyColumn(
        modifier = modifier.fillMaxWidth(),
        state = lazyListState,
        contentPadding = PaddingValues(0.dp, 20.dp, 0.dp, 42.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        item {
            InformationWidget(
                modifier = modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                informationList = data.informationList
            )
        }

        item {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                text = data.name,
                color = LibraryTheme.colors.textHeadline,
                style = LibraryTheme.typography.h3Wide
            )
        }

        // Adds one lazy item for each entry of articlePart, in list order. An empty list adds
        // nothing here, and the author item then follows the title.
        items(data.articlePart) { articlePart ->
            ArticlePartWidget(
                item = articlePart,
                onClickUrl = onClickUrl
            )
        }

        item {
            // The 20dp top padding adds to the list's 20dp spacing, so the author block sits 40dp
            // below the last article part. A failed avatar load shows the article's author avatar
            // icon.
            AuthorWidget(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, end = 20.dp, top = 20.dp),
                authorModel = data.author,
                loadPainter = { url ->
                    fullUrlPainter(url = url, errorIcon = R.drawable.article_ic_author_avatar)
                }
            )
        }

        // The carousel gets the whole content object, not just horizontalListUI. Its images use
        // the caller's loadPainter, unlike the other image sections here.
        checkableItem(key = "books", list = data.content.horizontalListUI) {
            ArticleHorizontalCarousel(
                modifier = Modifier.padding(top = 20.dp),
                horizontalCarouselUIEntity = data.content,
                loadPainter = loadPainter
            )
        }

        // Name and description are resolved to strings during composition. Cover images that fail
        // to load fall back to the shared substrate icon.
        checkableItem(key = "articles", list = data.articles.entities) {
            ArticlesHorizontalCarousel(
                name = data.articles.name.asString(),
                descriptions = data.articles.description.asString(),
                entities = data.articles.entities,
                loadPainter = { url -> fullUrlPainter(url = url, errorIcon = UiR.drawable.ui_ic_substrate) }
            )
        }
    }
}
