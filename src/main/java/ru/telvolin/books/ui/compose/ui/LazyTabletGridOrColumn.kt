/*
 * Shows a list as a lazy vertical grid whose column count depends on isTablet(): cellsInTablet
 * columns when it is true, otherwise one column, so a phone gets a plain single-column list. Each
 * element of items is drawn by itemContent, and the other parameters are passed straight to
 * LazyVerticalGrid.
 */
package ru.telvolin.books.ui.compose.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.ext.isTablet

/**
 * Используем это вместо LazyColumn, чтобы на планшетах отображать лист в несколько колонок
 */
@Composable
fun <T> LazyTabletGridOrColumn(
    items: List<T>,
    modifier: Modifier = Modifier,
    cellsInTablet: Int = 2,
    reverseLayout: Boolean = false,
    verticalArrangement: Arrangement.Vertical = if (!reverseLayout) Arrangement.Top else Arrangement.Bottom,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    state: LazyGridState = rememberLazyGridState(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    itemContent: @Composable LazyGridItemScope.(T) -> Unit,
) {
    val tablet = isTablet()
    // The GridCells value is cached and rebuilt only when cellsInTablet changes; the tablet flag
    // is read inside the block but is not a key.
    val gridCells = remember(cellsInTablet) {
        // For example, cellsInTablet = 3 gives three columns on a tablet and GridCells.Fixed(1)
        // otherwise.
        val colunms = if (tablet) {
            cellsInTablet
        } else {
            1
        }
        GridCells.Fixed(colunms)
    }
    LazyVerticalGrid(
        columns = gridCells,
        modifier = modifier,
        state = state,
        contentPadding = contentPadding,
        reverseLayout = reverseLayout,
        verticalArrangement = verticalArrangement,
        horizontalArrangement = horizontalArrangement,
        content = {
            items(items) { item ->
                itemContent(item)
            }
        },
    )
}
