/*
 * Shows the user's own catalog as a full-screen vertical list, with an optional loading card on
 * top and then one HolderMyContentCardVertical per entity. The loadImage lambda is passed to each
 * card unchanged, so each card resolves its own painter.
 */
package ru.telvolin.books.ui.compose.carousel.vertical

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.entity.VerticalMyCatalogUIEntity
import ru.telvolin.books.ui.compose.ui.LoadingPainter

@Composable
fun CatalogMyVertical(
    isContentLoading: Boolean,
    list: List<VerticalMyCatalogUIEntity>,
    loadImage: @Composable (String) -> LoadingPainter,
) {
    val state = rememberLazyListState()

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = state,
        contentPadding = PaddingValues(
            start = 20.dp,
            top = 24.dp,
            end = 20.dp,
            bottom = 40.dp
        ),
        verticalArrangement = Arrangement.spacedBy(40.dp)
    ) {
        // The loading card is added above the entries rather than replacing them, so cards already
        // loaded stay visible while loading is in progress.
        if (isContentLoading) {
            item { LoadingCardHorizontal() }
        }
        // With no key given, rows are keyed by position, so reordering the list rebinds cards by
        // index.
        items(list) { entity ->
            HolderMyContentCardVertical(
                data = entity,
                loadImage = loadImage
            )
        }
    }
}
