package ru.telvolin.books.ui.compose.carousel.horizontal

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.entity.HorizontalCarouselUIEntity
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.ui.fakeLoadingPainter

/**
 * Горизонтальная карусель для элементов разделов
 *
 * @param horizontalCarouselUIEntity элементы карусели
 * @param modifier модификатор
 * @param isCountVisible отображать ли число элементов карусели
 * @param horizontalPadding горизонтальный отступ контента
 * @param loadPainter метод получения загрузочной картинки
 */
@Composable
fun HorizontalCarousel(
    horizontalCarouselUIEntity: HorizontalCarouselUIEntity,
    modifier: Modifier = Modifier,
    isCountVisible: Boolean = true,
    horizontalPadding: Dp = 20.dp,
    loadPainter: @Composable (String) -> LoadingPainter = { fakeLoadingPainter },
) {
    // The row lays out the items and supplies each holder's modifier; this lambda only renders one
    // card. The painter is requested per item from its imageUrl during composition, and the
    // default loadPainter returns fakeLoadingPainter whatever the URL.
    HorizontalCarouselRow(
        horizontalCarouselUIEntity = horizontalCarouselUIEntity,
        modifier = modifier,
        isCountVisible = isCountVisible,
        horizontalPadding = horizontalPadding
    ) { _, holderModifier, item ->
        HolderContentCardHorizontal(
            item,
            loadPainter(item.imageUrl),
            holderModifier
        )
    }
}
