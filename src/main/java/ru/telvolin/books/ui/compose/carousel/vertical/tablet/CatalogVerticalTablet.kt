/*
 * Shows vertical catalog entries in a lazy grid with a fixed number of columns: two in portrait,
 * three in any other orientation. Each entity becomes a HolderContentCardVerticalTablet with a
 * painter that loadPainter produces from the entity's imageUrl. One grid state drives both the
 * grid and the Scrolled callback, so loadMore reacts to this grid's own scrolling and more rows
 * appear only when the caller passes a longer list.
 */
package ru.telvolin.books.ui.compose.carousel.vertical.tablet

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
fun CatalogVerticalTablet(
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues = PaddingValues(40.dp, 24.dp, 40.dp, 40.dp),
    list: List<VerticalCatalogUIEntity>,
    loadPainter: @Composable (String) -> LoadingPainter,
    loadMore: () -> Unit = {},
) {
    val config = LocalConfiguration.current
    // Keyed on orientation, so the column count is recomputed only when the device rotates;
    // landscape or an undefined orientation gives 3.
    val columns = remember(config.orientation) {
        if (config.orientation == Configuration.ORIENTATION_PORTRAIT) 2 else 3
    }
    val state = rememberLazyGridState()

    // Scrolled is given the same state that the grid below uses.
    state.Scrolled {
        loadMore()
    }

    LazyVerticalGrid(
        columns = GridCells.Fixed(columns),
        modifier = modifier
            .fillMaxSize()
            .testTag("CatalogVertical"),
        state = state,
        contentPadding = paddingValues,
        horizontalArrangement = Arrangement.spacedBy(32.dp),
    ) {
        // Items have no keys, so cells are tracked by position. loadPainter is called inside each
        // item's scope, so each composed cell gets its own painter.
        items(list) { entity ->
            HolderContentCardVerticalTablet(
                data = entity,
                loadPainter = loadPainter(entity.imageUrl),
            )
        }
    }
}
