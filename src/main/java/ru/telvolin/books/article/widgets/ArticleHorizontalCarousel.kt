/*
 * Renders a titled, horizontally scrolling row of content cards from a carousel entity, or nothing
 * when its list is empty. The title and the row share the same horizontal inset. The row's fixed
 * height comes from the tallest card, so every card sits on a common bottom line. Each card gets a
 * painter built by the caller-supplied loader from its image URL, and that loader defaults to a
 * fake painter.
 */
package ru.telvolin.books.article.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.carousel.horizontal.HolderContentCardHorizontal
import ru.telvolin.books.ui.compose.carousel.horizontal.heightOfContentCardHorizontal
import ru.telvolin.books.ui.compose.entity.HorizontalCarouselUIEntity
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.ui.fakeLoadingPainter
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder

@Composable
fun ArticleHorizontalCarousel(
    modifier: Modifier = Modifier,
    horizontalCarouselUIEntity: HorizontalCarouselUIEntity,
    insideHorizontalPadding: Dp = 20.dp,
    loadPainter: @Composable (path: String) -> LoadingPainter = { fakeLoadingPainter },
) {
    // Returning early here also guarantees that the reduce below has at least one element, since
    // reduce throws on an empty list.
    if (horizontalCarouselUIEntity.horizontalListUI.isEmpty()) return

    val horizontalList = horizontalCarouselUIEntity.horizontalListUI
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = horizontalCarouselUIEntity.title.asString(),
            modifier = Modifier
                .padding(horizontal = insideHorizontalPadding)
                .defaultPlaceHolder(horizontalCarouselUIEntity.isPlaceHolder),
            color = LibraryTheme.colors.textHeadline,
            style = LibraryTheme.typography.h4Wide
        )
        // Row height fits the tallest card plus the top content padding.
        val itemHeight = remember(horizontalList) {
            // For cards measuring 180.dp and 220.dp this yields 220.dp + 12.dp = 232.dp, and it is
            // recomputed only when the list instance changes.
            horizontalList.map { heightOfContentCardHorizontal(it) }
                .reduce { acc, i -> maxOf(acc, i) } + 12.dp
        }
        // The 12.dp top padding uses up the extra height added above, and bottom alignment pins
        // shorter cards to the row's base.
        LazyRow(
            modifier = Modifier.height(itemHeight),
            contentPadding = PaddingValues(
                start = insideHorizontalPadding,
                top = 12.dp,
                end = insideHorizontalPadding
            ),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Bottom
        ) {
            // loadPainter is invoked once per composed card, so only items the LazyRow composes
            // request their images.
            items(horizontalList) {
                HolderContentCardHorizontal(
                    data = it,
                    loadPainter = loadPainter(it.imageUrl),
                )
            }
        }
    }
}
