/*
 * Renders a loaded article for tablets as one vertical list: the information block, the title,
 * each article part, the author, then a books carousel and a related-articles carousel. One lazy
 * list state is shared between scrolling and the analytics progress callback. One side padding,
 * computed from the screen width, is applied to every row so all content lines up in a centered
 * column. Both carousels are added through checkableItem with the keys "books" and "articles" and
 * their source lists.
 */
package ru.telvolin.books.article.tablet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import ru.telvolin.books.article.FullArticleUIAnalyticsEvent
import ru.telvolin.books.article.R
import ru.telvolin.books.article.ScrollPercent
import ru.telvolin.books.article.entity.ArticleScreenModel
import ru.telvolin.books.article.widgets.ArticleHorizontalCarousel
import ru.telvolin.books.article.widgets.AuthorWidget
import ru.telvolin.books.article.widgets.InformationWidget
import ru.telvolin.books.article.ui.widget.ArticlesHorizontalCarousel
import ru.telvolin.books.article.widgets.parts.tablet.ArticlePartWidgetTablet
import ru.telvolin.books.core.manager.fullUrlPainter
import ru.telvolin.books.ui.compose.ext.checkableItem
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.R as UiR

@Composable
internal fun ResultStateTablet(
    modifier: Modifier = Modifier,
    data: ArticleScreenModel,
    articleAnalyticsEvent: FullArticleUIAnalyticsEvent,
    loadPainter: @Composable (String) -> LoadingPainter,
    onClickUrl: (url: String) -> Unit,
) {
    // The state is hoisted here so the same instance scrolls the LazyColumn and is handed to
    // ScrollPercent, which reports progress through sendArticleProgressPercent.
    val state = rememberLazyListState()
    state.ScrollPercent(articleAnalyticsEvent::sendArticleProgressPercent)

    // Side padding that leaves the content 75% of the screen width
    val configuration = LocalConfiguration.current
    // Keyed on the configuration so a rotation or resize recomputes it; for example, with a 800dp
    // wide screen this gives (800 − 600) / 2 = 100dp on each side, leaving 600dp of content.
    val padding = remember(configuration) {
        val screenWidth = configuration.screenWidthDp.toFloat()
        ((screenWidth - 0.75f * screenWidth) / 2).dp
    }

    LazyColumn(
        modifier = modifier.fillMaxWidth(),
        state = state,
        contentPadding = PaddingValues(
            top = 20.dp,
            bottom = 42.dp,
        ),
        verticalArrangement = Arrangement.spacedBy(20.dp),
    ) {
        item {
            InformationWidget(
                modifier = modifier.fillMaxWidth().padding(horizontal = padding),
                informationList = data.informationList,
            )
        }
        item {
            Text(
                text = data.name,
                modifier = Modifier.fillMaxWidth().padding(horizontal = padding),
                color = LibraryTheme.colors.textHeadline,
                style = LibraryTheme.typography.h3Wide,
            )
        }
        // Each part gets the padding as a parameter rather than a modifier, so the part widget
        // decides where to apply it.
        items(data.articlePart) { part ->
            ArticlePartWidgetTablet(
                item = part,
                horizontalPadding = padding,
                onClickUrl = onClickUrl,
            )
        }
        item {
            // The 20dp top padding adds to the list's 20dp item spacing, giving a 40dp gap above
            // the author. Its avatar is loaded through fullUrlPainter with an author fallback
            // icon, not through the loadPainter parameter.
            AuthorWidget(
                modifier = Modifier.fillMaxWidth().padding(
                    start = padding,
                    top = 20.dp,
                    end = padding,
                ),
                authorModel = data.author,
                loadPainter = {
                    fullUrlPainter(
                        it, errorIcon = R.drawable.article_ic_author_avatar,
                    )
                },
            )
        }
        checkableItem(
            key = "books",
            list = data.content.horizontalListUI,
        ) {
            // The row is keyed on horizontalListUI but the carousel receives the whole content
            // entity. Inner padding is zero because the outer side padding already insets it.
            ArticleHorizontalCarousel(
                modifier = Modifier.padding(
                    start = padding,
                    top = 20.dp,
                    end = padding,
                ),
                horizontalCarouselUIEntity = data.content,
                insideHorizontalPadding = 0.dp,
                loadPainter = loadPainter,
            )
        }
        checkableItem(
            key = "articles",
            list = data.articles.entities,
        ) {
            // Unlike the books carousel it has no extra top padding. Its name and description are
            // resolved with asString during composition, and the error icon differs from the
            // author avatar's.
            ArticlesHorizontalCarousel(
                modifier = Modifier.padding(
                    start = padding,
                    end = padding,
                ),
                name = data.articles.name.asString(),
                descriptions = data.articles.description.asString(),
                entities = data.articles.entities,
                isPlaceholder = false,
                loadPainter = { url -> fullUrlPainter(url = url, errorIcon = UiR.drawable.ui_ic_substrate) },
            )
        }
    }
}
