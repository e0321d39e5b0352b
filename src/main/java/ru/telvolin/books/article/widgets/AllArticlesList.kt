/*
 * Renders article cards in a lazy layout driven by one remembered grid state; that state is handed
 * both to the Scrolled hook, which calls loadMore, and to LazyTabletGridOrColumn.
 */
package ru.telvolin.books.article.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.telvolin.books.article.ui.entity.ArticlesItemUi
import ru.telvolin.books.article.ui.widget.ArticlesItem
import ru.telvolin.books.ui.compose.ui.LazyTabletGridOrColumn
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.ui.fakeLoadingPainter
import ru.telvolin.books.ui.compose.utils.Scrolled

/**
 * Only itemList is required; with the defaults loadMore does nothing, every cover uses
 * fakeLoadingPainter, and isPlaceHolder applies to all cards alike.
 */
@Composable
fun AllArticlesList(
    modifier: Modifier = Modifier,
    itemList: List<ArticlesItemUi>,
    loadMore: () -> Unit = {},
    loadPainter: @Composable (String) -> LoadingPainter = { fakeLoadingPainter },
    contentPadding: PaddingValues = PaddingValues(horizontal = 20.dp, vertical = 32.dp),
    isPlaceHolder: Boolean = false,
) {
    // The same state object must reach both Scrolled and the layout, so the hook tracks the list
    // actually shown.
    val state = rememberLazyGridState()
    state.Scrolled { loadMore() }

    // Each card gets a fixed 200.dp height, its own onClick, and a painter built from its coverUrl
    // during composition.
    LazyTabletGridOrColumn(
        items = itemList,
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        state = state,
        contentPadding = contentPadding,
    ) { article ->
        ArticlesItem(
            modifier = Modifier
                .height(200.dp)
                .fillMaxSize()
                .clickable(onClick = article.onClick),
            item = article,
            loadPainter = loadPainter(article.coverUrl),
            isPlaceholder = isPlaceHolder
        )
    }
}
