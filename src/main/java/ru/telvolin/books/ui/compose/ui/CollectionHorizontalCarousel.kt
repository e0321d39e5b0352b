/*
 * Shows collection cards in a horizontal pager where the centered card is full size and its
 * neighbours shrink toward 85% as they move away. The card height is chosen once per items list,
 * and each page then turns the pager's scroll offset into scale and translation inside a graphics
 * layer. Tapping the centered card opens its item, while tapping any other card scrolls the pager
 * to it.
 */
package ru.telvolin.books.ui.compose.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import kotlinx.coroutines.launch
import ru.telvolin.books.ui.compose.carousel.horizontal.CollectionSelectedCard
import ru.telvolin.books.ui.compose.carousel.horizontal.badgeHeight
import ru.telvolin.books.ui.compose.entity.ContentCardHorizontalUIEntity
import ru.telvolin.books.ui.compose.entity.ContentTypeUIEntity
import kotlin.math.abs

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CollectionHorizontalCarousel(
    modifier: Modifier = Modifier,
    state: PagerState,
    items: List<ContentCardHorizontalUIEntity>,
    loadPainter: @Composable (imageUrl: String) -> LoadingPainter,
    horizontalPagerPadding: Dp,
    verticalArrangement: Arrangement.Vertical = Arrangement.Bottom,
    itemSpacing: Dp = 48.dp,
    cardsHeight: Pair<Dp, Dp> = Pair(220.dp, 156.dp),
    isShowRelationAndBadges: Boolean = true
) {
    val scope = rememberCoroutineScope()
    val density = LocalDensity.current
    // Recomputed only when items changes: if any item is a book, press, summary or comics entry,
    // the first height of the pair is used (220.dp by default), otherwise the second (156.dp).
    val minimumHeight = remember(
        key1 = items
    ) {
        val isHaveBadge = items.any {
            it.contentType == ContentTypeUIEntity.BOOK ||
                it.contentType == ContentTypeUIEntity.PRESS ||
                it.contentType == ContentTypeUIEntity.SUMMARY ||
                it.contentType == ContentTypeUIEntity.COMICS
        }
        if (isHaveBadge) cardsHeight.first else cardsHeight.second
    }

    // Vertical shift of a scaled-down card so it keeps the chosen vertical arrangement
    val translationYMeasure: (Float) -> Float = remember(
        key1 = verticalArrangement,
        key2 = minimumHeight
    ) {
        // Top gives no shift, Center shifts by half the height lost to scaling, and every other
        // arrangement, including the default Bottom, shifts by the whole lost height; e.g. 220.dp
        // at scale 0.85 loses 33.dp, so Center moves 16.5.dp and Bottom 33.dp.
        when (verticalArrangement) {
            Arrangement.Top -> { _: Float -> 0F }
            Arrangement.Center -> { currentScale: Float ->
                with(density) {
                    (minimumHeight.times((1F - currentScale))).toPx() / 2
                }
            }

            else -> { currentScale: Float ->
                with(density) { (minimumHeight.times((1F - currentScale))).toPx() }
            }
        }
    }

    HorizontalPager(
        state = state,
        modifier = modifier,
        contentPadding = PaddingValues(
            horizontal = horizontalPagerPadding
        ),
        pageSpacing = itemSpacing
    ) { page ->
        val entity = remember(
            items,
            page
        ) {
            items[page]
        }
        // Keyed on currentPage, so each tap compares against the current selection: a side card's
        // first tap only animates it into place, and a second tap calls its onClick.
        val onCardClick: () -> Unit =
            remember(state.currentPage, page, entity.id) {
                {
                    if (state.currentPage == page) {
                        entity.onClick()
                    } else {
                        scope.launch {
                            state.animateScrollToPage(page)
                        }
                    }
                }
            }
        val yMeasure: GraphicsLayerScope.() -> Unit =
            remember(state, page, translationYMeasure, density) {
                {
                    // Runs inside the graphics layer block, so it reads the pager's scroll
                    // position each time the layer's properties are updated.
                    val currentOffset = state.calculateCurrentOffsetForPage(page)
                    // Offset 0 gives scale 1 and an absolute offset of 1 or more gives 0.85; an
                    // offset of 0.4 gives 0.85 + 0.15 × 0.6 = 0.94.
                    val scaleFactor = lerp(0.85f, 1f, 1f - abs(currentOffset).coerceIn(0f, 1f))

                    translationY = translationYMeasure(scaleFactor)
                    // Uses a fixed 156.dp width rather than the card's measured width; at scale
                    // 0.85 this moves the card 156 × 0.15 / 2 = 11.7.dp right.
                    translationX =
                        with(density) { 156.dp.times((1F - scaleFactor)).toPx() } / 2
                    scaleX = scaleFactor.also { scaleY = it }
                    // The top-left origin makes a shrinking card contract toward its top-left
                    // corner, which the translations above offset.
                    transformOrigin = TransformOrigin(0F, 0F)
                }
            }

        // Badges and relations are enabled only on the centered page, and only when
        // isShowRelationAndBadges is true.
        CollectionSelectedCard(
            data = entity,
            isEnable = isShowRelationAndBadges && state.currentPage == page,
            loadPainter = loadPainter(entity.imageUrl),
            modifier = Modifier
                .height(minimumHeight + badgeHeight)
                .graphicsLayer(yMeasure),
            onClick = onCardClick,
            isForeground = state.currentPage == page
        )
    }
}

/**
 * Signed distance in pages between the scroll position and page; with currentPage 2, fraction 0.3
 * and page 3 it gives -0.7, and scaling uses only its absolute value.
 */
private fun PagerState.calculateCurrentOffsetForPage(
    page: Int
): Float = currentPage - page + currentPageOffsetFraction
