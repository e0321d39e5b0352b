/*
 * Lays out a list of top genre items as a fixed two-column lazy grid inside a swipe-refresh
 * container, handing each cell to TopGenreItemWidget together with the caller's image loader. The
 * refresh indicator state and the refresh callback both come from the caller; by default a pull
 * does nothing.
 */
package ru.telvolin.books.genres.window

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.common.swiperefresh.MtsSwipeRefresh
import ru.telvolin.books.ui.compose.entity.TopGenreItem
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.widget.TopGenreItemWidget

/**
 * Phone form of the top genres: two columns of genre tiles under pull-to-refresh.
 */
@Composable
internal fun TopGenreWindow(
    data: List<TopGenreItem>,
    getImage: @Composable (String) -> LoadingPainter,
    isRefresh: Boolean,
    onRefresh: () -> Unit = {},
) {
    MtsSwipeRefresh(isRefreshing = isRefresh, onRefresh = onRefresh) {
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            contentPadding = PaddingValues(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 32.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Cells are addressed by position and have no key, so each is identified by its index
            // in data; every widget gets the same getImage to load its cover.
            items(data.size) { index ->
                TopGenreItemWidget(
                    item = data[index],
                    loadPainterTopGenre = getImage
                )
            }
        }
    }
}
