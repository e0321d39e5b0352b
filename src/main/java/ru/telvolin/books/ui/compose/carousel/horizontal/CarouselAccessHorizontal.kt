/*
 * Renders a horizontal carousel of access cards by passing the row layout a per-item lambda that
 * loads each card's image and builds its holder. The image loader is injected by the caller. By
 * default it returns fakeLoadingPainter whatever path it receives, so each item's imageUrl only
 * reaches a real loader when the caller supplies one.
 */
package ru.telvolin.books.ui.compose.carousel.horizontal

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.entity.ContentCardHorizontalUIEntity
import ru.telvolin.books.ui.compose.entity.HorizontalCarouselUIEntity
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.ui.fakeLoadingPainter

@Composable
fun CarouselAccessHorizontal(
    horizontalCarouselUIEntity: HorizontalCarouselUIEntity,
    modifier: Modifier = Modifier,
    isCountVisible: Boolean = true,
    horizontalPadding: Dp = 20.dp,
    accessBackground: Color = LibraryTheme.colors.backgroundSecondary,
    loadPainter: @Composable (path: String) -> LoadingPainter = { fakeLoadingPainter },
) {
    HorizontalCarouselRow(
        horizontalCarouselUIEntity = horizontalCarouselUIEntity,
        modifier = modifier,
        isCountVisible = isCountVisible,
        horizontalPadding = horizontalPadding,
    ) { _, holderModifier, item: ContentCardHorizontalUIEntity ->
        val painter = loadPainter(item.imageUrl)
        // The painter is requested inside the item lambda with that item's imageUrl, so
        // loadPainter runs in each card's composition; the item index argument is ignored.
        HolderContentCardAccessHorizontal(
            modifier = holderModifier,
            data = item,
            loadPainter = painter,
            accessBackground = accessBackground,
        )
    }
}
