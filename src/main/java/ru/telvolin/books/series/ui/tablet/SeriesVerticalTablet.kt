/*
 * Shows series entries as a lazy grid with a fixed number of columns for tablets. The column count
 * depends on screen orientation. Each list element becomes a card built from its order, its item
 * and a painter loaded from the item's image URL. The grid's scroll state is created here and
 * handed to the Scrolled extension together with loadMore, so paging depends on what Scrolled does
 * with that state.
 */
package ru.telvolin.books.series.ui.tablet

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import ru.telvolin.books.series.entity.SeriesUiEntity
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.utils.Scrolled

@Composable
fun SeriesVerticalTablet(
    list: List<SeriesUiEntity>,
    loadPainter: @Composable (String) -> LoadingPainter,
    modifier: Modifier = Modifier,
    loadMore: () -> Unit = {}
) {
    val configuration = LocalConfiguration.current
    val orientation = configuration.orientation
    // Two columns in portrait, three otherwise
    val columns = remember(orientation) {
        // The block runs again only when orientation changes, so rotating the device recomputes
        // the count: portrait gives 2, and landscape or any other value gives 3.
        when (configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> 2

            else -> 3
        }
    }

    // The state is remembered, so the scroll position survives recomposition and is the same
    // object Scrolled observes.
    val state = rememberLazyGridState()
    state.Scrolled(loadMore = loadMore)

    LazyVerticalGrid(
        columns = GridCells.Fixed(columns),
        state = state,
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(
            start = 20.dp,
            top = 24.dp,
            end = 20.dp,
            bottom = 40.dp
        ),
        horizontalArrangement = Arrangement.spacedBy(32.dp),
    ) {
        // Items are addressed by index into the list passed on this composition, so the list must
        // not shrink while the grid is composing.
        items(list.size) { item ->
            val entity = list[item]
            // The grid sets no vertical arrangement, so the 40dp bottom padding on each card is
            // the only space between rows.
            HolderContentCardVerticalSeriesTablet(
                order = entity.order,
                data = entity.item,
                loadPainter = loadPainter(entity.item.imageUrl),
                modifier = Modifier.padding(bottom = 40.dp)
            )
        }
    }
}
