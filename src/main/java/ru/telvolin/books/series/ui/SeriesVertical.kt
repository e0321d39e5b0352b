/*
 * Shows series entities as a vertically scrolling list of cards, each with its order number, item
 * data and a painter for the item's image; loadMore is passed to Scrolled along with the list's
 * scroll state.
 */
package ru.telvolin.books.series.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.telvolin.books.series.entity.SeriesUiEntity
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.utils.Scrolled

@Composable
fun SeriesVertical(
    list: List<SeriesUiEntity>,
    loadPainter: @Composable (path: String) -> LoadingPainter,
    modifier: Modifier = Modifier,
    loadMore: () -> Unit = {},
) {
    // rememberLazyListState keeps the scroll position across recompositions, and the same object
    // goes to both Scrolled and LazyColumn.
    val state = rememberLazyListState()
    state.Scrolled(loadMore = loadMore)

    LazyColumn(
        modifier = modifier.fillMaxSize(),
        state = state,
        contentPadding = PaddingValues(start = 20.dp, top = 24.dp, end = 20.dp, bottom = 0.dp),
    ) {
        // With no key given, items are identified by position, so each entity is read from list by
        // index.
        items(list.size) { index ->
            val entity = list[index]
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // The card's 40dp bottom padding, with zero bottom content padding, is the gap
                // after each card, including the last.
                HolderContentCardVerticalSeries(
                    order = entity.order,
                    data = entity.item,
                    loadPainter = loadPainter(entity.item.imageUrl),
                    modifier = Modifier.padding(bottom = 40.dp),
                )
            }
        }
    }
}
