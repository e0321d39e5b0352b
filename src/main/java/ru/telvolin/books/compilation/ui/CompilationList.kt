package ru.telvolin.books.compilation.ui

import android.content.res.Configuration
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.entity.BaseCompilationUI
import ru.telvolin.books.ui.compose.ui.LazyTabletGridOrColumn
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.ui.fakeLoadingPainter
import ru.telvolin.books.ui.compose.utils.Scrolled

/**
 * Composable element of grid list for compilation item
 *
 * @param modifier modifier
 * @param itemList list of data
 * @param onClick listener of onclick compilation event
 * @param onShareClick listener of share compilation event
 * @param onWishClick listener of wishlist click
 * @param loadPainter provides the cover painter for an image url
 * @param loadMore called when the list is scrolled to load more items
 */
@Composable
fun CompilationList(
    modifier: Modifier = Modifier,
    itemList: List<BaseCompilationUI>,
    onClick: (id: Int) -> Unit = {},
    onShareClick: (id: Int) -> Unit = {},
    onWishClick: (id: Int, isWish: Boolean) -> Unit = { _, _ -> },
    loadPainter: @Composable (url: String) -> LoadingPainter = { fakeLoadingPainter },
    loadMore: () -> Unit = {},
) {
    // Remembered so the scroll position survives recomposition; the same state goes to Scrolled
    // and to the grid, so loadMore follows the list the user actually scrolls.
    val state = rememberLazyGridState()

    state.Scrolled(loadMore)

    val columns = columnsValue()

    // Each callback wraps item.id, so the item composable reports events without knowing its id;
    // loadPainter runs per item inside composition.
    LazyTabletGridOrColumn(
        items = itemList,
        modifier = modifier
            .padding(start = 8.dp, end = 8.dp)
            .fillMaxSize(),
        cellsInTablet = columns,
        contentPadding = PaddingValues(8.dp),
        state = state
    ) { item ->
        ItemContent(
            ui = item,
            onClick = {
                onClick(item.id)
            },
            onShareClick = {
                onShareClick(item.id)
            },
            onWishClick = {
                onWishClick(item.id, it)
            },
            painter = loadPainter(item.imageUrl)
        )
    }
}

/*
    Columns count depending on page orientation
 */
@Composable
private fun columnsValue(
    phoneColumns: Int = 2,
    tabletColumns: Int = 3,
): Int {
    val configuration = LocalConfiguration.current
    // Only orientation is a key: rotation recomputes the count, while other configuration changes
    // reuse the cached value.
    return remember(configuration.orientation) {
        // Portrait gives 2 columns; landscape, square and undefined orientations all give 3.
        when (configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                phoneColumns
            }

            else -> tabletColumns
        }
    }
}

@Composable
private fun ItemContent(
    ui: BaseCompilationUI,
    onClick: () -> Unit,
    onShareClick: () -> Unit,
    onWishClick: (isWish: Boolean) -> Unit,
    painter: LoadingPainter,
) {
    // With the grid's 8dp content padding and the outer 8dp side padding, item content sits 8 + 8
    // + 12 = 28dp from the screen edge.
    CompilationListItem(
        data = ui,
        image = painter,
        modifier = Modifier.padding(start = 12.dp, top = 20.dp, end = 12.dp, bottom = 20.dp),
        onClickItem = onClick,
        onShareClick = onShareClick,
        onWishClick = onWishClick
    )
}
