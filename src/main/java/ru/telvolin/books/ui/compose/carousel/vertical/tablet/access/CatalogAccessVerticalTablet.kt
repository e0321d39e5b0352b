/*
 * Shows a vertical catalog on tablets as a lazy grid with a fixed number of columns and one card
 * for each list entry. The grid's scroll state is shared with Scrolled, which receives loadMore,
 * so further loading is driven from this grid's scrolling.
 */
package ru.telvolin.books.ui.compose.carousel.vertical.tablet.access

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.entity.VerticalCatalogUIEntity
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.utils.Scrolled

@Composable
fun CatalogAccessVerticalTablet(
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues = PaddingValues(start = 20.dp, top = 24.dp, end = 20.dp, bottom = 40.dp),
    list: List<VerticalCatalogUIEntity>,
    loadPainter: @Composable (String) -> LoadingPainter,
    loadMore: () -> Unit = {}
) {
    val configuration = LocalConfiguration.current
    val orientation = configuration.orientation
    // Two columns in portrait, three otherwise
    val columnCount = remember(orientation) {
        // Keyed on orientation, so rotating the device recomputes the column count, while other
        // configuration changes reuse the cached value.
        if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) 2 else 3
    }
    // One remembered state is passed both to Scrolled and to the grid, so the scroll position
    // survives recomposition.
    val state = rememberLazyGridState()
    state.Scrolled { loadMore() }
    LazyVerticalGrid(
        modifier = modifier
            .fillMaxSize()
            .testTag("CatalogVertical"),
        state = state,
        contentPadding = paddingValues,
        columns = GridCells.Fixed(count = columnCount),
        horizontalArrangement = Arrangement.spacedBy(32.dp)
    ) {
        // Items are composed by index, so an empty list shows only the padding.
        items(list.size) { index ->
            val item = list[index]
            HolderAccessContentCardVerticalTablet(
                data = item,
                loadPainter = loadPainter(item.imageUrl)
            )
        }
    }
}
