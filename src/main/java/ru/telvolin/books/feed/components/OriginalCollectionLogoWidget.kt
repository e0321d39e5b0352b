/*
 * Draws a rounded, bordered card that stacks a fixed logo, a title, a horizontal carousel and a
 * description, top to bottom and centred. The carousel shows the `item` of each entry in `items`.
 * A pager state created here drives the carousel. The description text follows that pager's
 * current page, so it changes as the user swipes. Image loading for the carousel is handed off to
 * the caller's `contentPainter`.
 */
package ru.telvolin.books.feed.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidthIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.telvolin.books.R
import ru.telvolin.books.ui.compose.entity.DescriptionContentCardHorizontalUiEntity
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.CollectionHorizontalCarousel
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.utils.byDevice
import ru.telvolin.books.ui.compose.utils.clipBackground
import ru.telvolin.books.ui.compose.utils.toPagerPaddings

private val borderColor = Color(0xFFAD0647)
private val borderShape = RoundedCornerShape(32.dp)

@Composable
fun OriginalCollectionLogoWidget(
    modifier: Modifier = Modifier,
    title: String,
    items: List<DescriptionContentCardHorizontalUiEntity>,
    contentPainter: @Composable ((url: String) -> LoadingPainter)
) {
    // Fixed at 60.dp, which gives room for the three lines allowed by `maxLines` below, at 20.dp
    // each.
    val contentHeight = remember { 20.dp * 3 }
    // Keyed on `items`, so the mapping runs again only when a different list arrives, not on every
    // recomposition.
    val carouselItems = remember(items) { items.map { it.item } }
    val pagerPaddings = LocalConfiguration.current.toPagerPaddings()
    // The background is clipped to `borderShape` before the 1.dp border is drawn with the same
    // shape, so the fill and the outline share the 32.dp corners.
    Column(
        modifier = modifier
            .clipBackground(LibraryTheme.colors.kionBooksBg, shape = borderShape)
            .border(width = 1.dp, color = borderColor, shape = borderShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.size(32.dp))
        Image(
            painter = painterResource(id = R.drawable.feed_ic_kion_books_logo),
            contentDescription = null,
            modifier = Modifier.size(width = 234.dp, height = 32.dp),
            contentScale = ContentScale.Crop
        )
        Spacer(modifier = Modifier.size(12.dp))
        Text(
            text = title,
            color = LibraryTheme.colors.greyscale400,
            textAlign = TextAlign.Center,
            style = LibraryTheme.typography.p4RegularComp
        )
        // Starts on the middle entry: 5 items open on page 2, and 4 items also open on page 2, the
        // third card. The page count is read from `items` on each call.
        val state = rememberPagerState(initialPage = items.size / 2) {
            items.size
        }
        Spacer(modifier = Modifier.size(24.dp))
        CollectionHorizontalCarousel(
            state = state,
            items = carouselItems,
            loadPainter = contentPainter,
            horizontalPagerPadding = pagerPaddings,
            verticalArrangement = byDevice(Arrangement.Bottom, Arrangement.Center),
            itemSpacing = byDevice(48.dp, 64.dp)
        )
        // `derivedStateOf` updates `description` only when `currentPage` yields a different text.
        // The `items` and `state` keys rebuild the derivation when either is replaced.
        val description by remember(items, state) {
            derivedStateOf {
                items[state.currentPage].description
            }
        }
        Spacer(modifier = Modifier.size(20.dp))
        // The height stays fixed, so a short description does not shift the content below.
        // `requiredWidthIn` keeps the text at least 250.dp wide even when the padded space is
        // narrower.
        Text(
            text = description,
            modifier = Modifier
                .padding(horizontal = byDevice(20.dp, 156.dp))
                .height(contentHeight)
                .requiredWidthIn(min = 250.dp),
            color = LibraryTheme.colors.greyscale0,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = LibraryTheme.typography.p4RegularComp
        )
        Spacer(modifier = Modifier.size(32.dp))
    }
}
