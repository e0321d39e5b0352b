/*
 * Shows top genre items as a pull-to-refresh grid for tablets, where a fixed number of columns
 * follows screen orientation and each cell is drawn by TopGenreItemWidget with the caller's
 * painter loader.
 */
package ru.telvolin.books.genres.window.tablet

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.common.swiperefresh.MtsSwipeRefresh
import ru.telvolin.books.ui.compose.entity.TopGenreItem
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.widget.TopGenreItemWidget

@Composable
fun TopGenreWindowTablet(
    list: List<TopGenreItem>,
    loadPainterTopGenre: @Composable (String) -> LoadingPainter,
    isRefresh: Boolean,
    onRefresh: () -> Unit = {},
) {
    val configuration = LocalConfiguration.current

    // Keyed on orientation, so the count is worked out again only after a rotation: portrait gives
    // 3 columns, and any other value gives 4.
    val column = remember(configuration.orientation) {
        if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) 3 else 4
    }
    // The default onRefresh is an empty lambda, so a swipe calls nothing unless the caller passes
    // a handler.
    MtsSwipeRefresh(isRefreshing = isRefresh, onRefresh = onRefresh) {
        LazyVerticalGrid(
            columns = GridCells.Fixed(column),
            contentPadding = PaddingValues(start = 40.dp, top = 24.dp, end = 40.dp, bottom = 32.dp),
            verticalArrangement = Arrangement.spacedBy(32.dp),
            horizontalArrangement = Arrangement.spacedBy(32.dp)
        ) {
            // Cells are counted by list.size and filled by index with no keys, so items are
            // tracked by position alone.
            items(list.size) { index ->
                TopGenreItemWidget(
                    item = list[index],
                    loadPainterTopGenre = loadPainterTopGenre
                )
            }
        }
    }
}
