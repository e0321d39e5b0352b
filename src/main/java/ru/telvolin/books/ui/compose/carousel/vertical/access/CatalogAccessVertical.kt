/*
 * Shows a vertically scrolling column of catalog cards, one HolderAccessContentCardVertical per
 * list entry. The remembered list state is shared with Scrolled alongside loadMore, and each card
 * gets a painter built by loadPainter from its imageUrl.
 */
package ru.telvolin.books.ui.compose.carousel.vertical.access

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.entity.VerticalCatalogUIEntity
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.utils.Scrolled

@Composable
public fun CatalogAccessVertical(
    modifier: Modifier = Modifier,
    list: List<VerticalCatalogUIEntity>,
    loadPainter: @Composable (String) -> LoadingPainter,
    loadMore: () -> Unit = {}
) {
    // Remembered so the scroll position survives recomposition; the same state object drives both
    // Scrolled and the LazyColumn.
    val state = rememberLazyListState()
    state.Scrolled(
        loadMore = { loadMore() }
    )
    // The caller's modifier is applied first, then a 20dp horizontal inset and the test tag.
    val cardModifier = modifier
        .padding(start = 20.dp, end = 20.dp)
        .fillMaxSize()
        .testTag("CatalogVertical")
    LazyColumn(
        modifier = cardModifier,
        state = state,
        contentPadding = PaddingValues(
            start = 0.dp,
            top = 24.dp,
            end = 0.dp,
            bottom = 40.dp
        ),
        reverseLayout = false,
        verticalArrangement = Arrangement.spacedBy(40.dp)
    ) {
        // loadPainter is composable, so it is called here, inside each item's scope.
        items(list.size) { index ->
            val item = list[index]
            HolderAccessContentCardVertical(
                data = item,
                loadPainter = loadPainter(item.imageUrl),
            )
        }
    }
}
