/*
 * Draws a tablet widget for a chosen collection: a rounded, theme-coloured box with a cropped
 * background picture pinned to the bottom-right, a centred title, a horizontal carousel of cards,
 * and the description of the card in view. Card height depends on the content types in the list,
 * and the background picture's height follows from it. The pager state made here is passed to
 * CollectionHorizontalCarousel, so swiping the carousel changes currentPage, which picks the
 * description shown below it.
 */
package ru.telvolin.books.ui.compose.ui.tablet

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.entity.ContentTypeUIEntity
import ru.telvolin.books.ui.compose.entity.DescriptionContentCardHorizontalUiEntity
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.CollectionHorizontalCarousel
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.utils.clipBackground
import ru.telvolin.books.ui.compose.utils.toPagerPaddings

/**
 * Chooses the box fill from the theme's dark flag; it is remembered per flag value, so the Color
 * is rebuilt only when the theme switches between dark and light.
 */
@Composable
private fun colorBackground(): Color {
    val isDeck = LibraryTheme.colors.isDark
    return remember(isDeck) {
        if (isDeck) {
            Color(
                red = 84,
                green = 67,
                blue = 58
            )
        } else {
            Color(
                red = 218,
                green = 210,
                blue = 191,
            )
        }
    }
}

@Composable
fun CollectionSelectedWidgetTablet(
    modifier: Modifier = Modifier,
    width: Dp,
    title: String,
    items: List<DescriptionContentCardHorizontalUiEntity>,
    loadPainter: @Composable (String) -> LoadingPainter
) {
    val config = LocalConfiguration.current
    val pagerPaddings = config.toPagerPaddings(width)

    // Content with covers is shown in taller cards
    val heightCard = remember(items) {
        // True when at least one item is a book, press, summary or comics; a list holding one
        // COMICS among others gives 220.dp, and a list with none of these gives 156.dp.
        if (items.map { it.item }.any {
                it.contentType == ContentTypeUIEntity.BOOK ||
                        it.contentType == ContentTypeUIEntity.PRESS ||
                        it.contentType == ContentTypeUIEntity.SUMMARY ||
                        it.contentType == ContentTypeUIEntity.COMICS
            }
        ) 220.dp else 156.dp
    }

    // The background picture is 220.dp taller than the cards, so it is 440.dp with tall cards and
    // 376.dp otherwise.
    val heightBackgroundDraw = remember(heightCard) {
        heightCard.plus(220.dp)
    }

    // Room for three lines of 20.dp each, matching the description's maxLines of 3.
    val heightDescription: Dp = remember {
        20.dp * 3
    }

    // The description box spans half the given width, so 800.dp gives 400.dp.
    val widthDraw = remember(width) {
        width / 2
    }

    // The carousel gets the inner items, remapped only when the list changes.
    val cardItems = remember(items) {
        items.map { it.item }
    }

    Box(
        modifier
            .fillMaxWidth()
            .clipBackground(color = colorBackground(), RoundedCornerShape(24.dp))
    ) {
        // Placed before the Column so the title, carousel and text are painted over it.
        Image(
            painterResource(id = R.drawable.ui_ic_selected_collection_background),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .height(heightBackgroundDraw)
                .align(Alignment.BottomEnd)
                .width(width)
        )
        Column(
            modifier = Modifier.padding(vertical = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // An empty title falls back to the string resource.
            val titleText = title.takeIf { it.isNotEmpty() }
                ?: stringResource(R.string.ui_editors_choice)
            Text(
                text = titleText,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                color = LibraryTheme.colors.textHeadline,
                textAlign = TextAlign.Center,
                style = LibraryTheme.typography.h3Wide
            )

            // Start from the middle card
            val pagerState = rememberPagerState(initialPage = items.size / 2, pageCount = { items.size })

            // Reads the item at the pager's current page, so items must not be empty. The pager
            // starts at items.size / 2, so five items open on index 2. Keying on currentPage
            // builds a fresh derived state on each page change.
            val description = remember(items, pagerState.currentPage) {
                derivedStateOf {
                    items[pagerState.currentPage].description
                }
            }

            // Shares pagerState with this widget, so swipes here move currentPage and update the
            // description below.
            CollectionHorizontalCarousel(
                Modifier.padding(top = 32.dp, bottom = 20.dp),
                pagerState,
                cardItems,
                loadPainter,
                pagerPaddings
            )
            // The box has a fixed size, so the layout keeps the same height whether or not a
            // description is shown.
            Box(
                modifier = Modifier.width(widthDraw).height(heightDescription),
                contentAlignment = Alignment.Center
            ) {
                val hasDescription = remember(description) {
                    description.value.isNotEmpty()
                }
                // An empty description leaves the box blank, and longer text is cut with an
                // ellipsis after three lines.
                if (hasDescription) {
                    Text(
                        text = description.value,
                        color = LibraryTheme.colors.textPrimary,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3,
                        style = LibraryTheme.typography.p4RegularComp
                    )
                }
            }
        }
    }
}
