/*
 * Renders a titled horizontal carousel of compilation items, with a header above a lazily composed
 * row of cards. Each card gets its image from the caller's loadPainter. Its click, share and wish
 * events go to callbacks carried on its own item, and the wish callback also receives the carousel
 * title.
 */
package ru.telvolin.books.compilation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.entity.BaseCompilationUI
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.widget.HeaderResult

@Composable
fun CompilationCarousel(
    modifier: Modifier = Modifier,
    title: String,
    itemList: List<BaseCompilationUI>,
    count: Int = 0,
    horizontalPadding: Dp = 20.dp,
    onAllClick: (sourcePage: String) -> Unit,
    loadPainter: @Composable (fileName: String?) -> LoadingPainter,
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The header's more link shows only when the list has five or more items, so four items
        // show none; clicking it passes the title as the source page.
        HeaderResult(
            modifier = Modifier.padding(horizontal = horizontalPadding),
            title = title,
            isMoreVisible = itemList.size >= 5,
            count = count,
            onAllClick = {
                onAllClick(title)
            }
        )

        // Remembering the state keeps the row's scroll position across recompositions.
        val state = rememberLazyListState()
        LazyRow(
            state = state,
            contentPadding = PaddingValues(
                start = horizontalPadding,
                end = horizontalPadding,
                top = 16.dp
            ),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Bottom
        ) {
            // Keying remember on ui keeps one wish lambda per item until the item changes, so the
            // card gets a stable callback on each recomposition.
            items(itemList) { ui ->
                val onWishClick = remember(ui) {
                    { wishState: Boolean -> ui.onWishClick(wishState, title) }
                }

                // loadPainter runs inside each item's composition, so images are requested only
                // for items the row actually composes.
                CompilationCarouselItem(
                    data = ui,
                    image = loadPainter(ui.imageUrl),
                    onClickItem = ui.onClick,
                    onShareClick = ui.onShareClick,
                    onWishClick = onWishClick,
                )
            }
        }
    }
}
