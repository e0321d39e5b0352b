/*
 * Shows a catalog as a vertical lazy list and gives the caller's loadMore callback to Scrolled on
 * the list's scroll state, for paging. Each entity becomes a HolderContentCardVertical whose
 * painter is resolved here from imageUrl.
 */
package ru.telvolin.books.ui.compose.carousel.vertical

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.entity.VerticalCatalogUIEntity
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.utils.Scrolled

@Composable
fun CatalogVertical(
    modifier: Modifier = Modifier,
    list: List<VerticalCatalogUIEntity>,
    loadPainter: @Composable (String) -> LoadingPainter,
    loadMore: () -> Unit = {},
) {
    val state = rememberLazyListState()

    // The wrapper is remembered with loadMore as its key, so Scrolled gets the same lambda on
    // every recomposition until the caller passes a new callback.
    state.Scrolled(loadMore = remember(loadMore) { { loadMore() } })

    LazyColumn(
        modifier = modifier
            .padding(horizontal = 20.dp)
            .fillMaxSize()
            .testTag("CatalogVertical"),
        state = state,
        contentPadding = PaddingValues(
            top = 24.dp,
            bottom = 40.dp,
        ),
        verticalArrangement = Arrangement.spacedBy(40.dp)
    ) {
        // loadPainter runs inside each item's composition, so images are requested only for rows
        // being composed.
        items(list) { entity ->
            HolderContentCardVertical(
                entity,
                loadPainter(entity.imageUrl)
            )
        }
    }
}
