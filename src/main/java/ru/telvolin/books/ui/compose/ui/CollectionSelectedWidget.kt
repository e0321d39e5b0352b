/*
 * Draws a rounded, theme-tinted card with a cropped background image, a centred title, a
 * horizontal carousel and a description area that follows the carousel's current page. The pager
 * state is created here and handed to CollectionHorizontalCarousel, so swiping there changes
 * currentPage, which picks the description shown below. The card colour comes from
 * colorBackground, which picks one of two fixed colours by the theme's dark flag.
 */
package ru.telvolin.books.ui.compose.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.entity.DescriptionContentCardHorizontalUiEntity
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.clipBackground
import ru.telvolin.books.ui.compose.utils.byDevice
import ru.telvolin.books.ui.compose.utils.toPagerPaddings

@Suppress("MagicNumber")
@Composable
fun CollectionSelectedWidget(
    modifier: Modifier = Modifier,
    title: String,
    items: List<DescriptionContentCardHorizontalUiEntity>,
    loadPainter: @Composable (url: String) -> LoadingPainter,
) {
    val pagerHorizontalMinPadding = LocalConfiguration.current.toPagerPaddings()
    val descriptionEndBarWidthFraction = 0.7f
    // Reserves a fixed height for three description lines (20.dp × 3 = 60.dp), so the card keeps
    // its height whether a page has a long description, a short one or none.
    val descriptionBarHeight = remember { 20.dp * 3 }

    // The carousel gets only each entity's item; keying on items reruns the mapping only when the
    // list changes.
    val worksBackground = remember(items) {
        items.map { it.item }
    }
    val colorBackground = colorBackground()

    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = byDevice(0.dp, 40.dp))
            .clipBackground(colorBackground, RoundedCornerShape(24.dp)),
        contentAlignment = Alignment.TopStart
    ) {
        // Drawn before the Column, so the title, carousel and description are laid over it; it is
        // pinned to the bottom of the card at 360.dp on phones and 400.dp on tablets.
        Image(
            painter = painterResource(R.drawable.ui_ic_selected_collection_background),
            contentDescription = null,
            modifier = Modifier
                .height(byDevice(phone = 360.dp, tablet = 400.dp))
                .align(Alignment.BottomCenter)
                .fillMaxWidth(),
            contentScale = ContentScale.Crop
        )

        Column(
            modifier = Modifier.padding(vertical = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // An empty title falls back to the string resource.
            Text(
                text = title.ifEmpty { stringResource(R.string.ui_editors_choice) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                color = LibraryTheme.colors.textHeadline,
                style = LibraryTheme.typography.h3Wide,
                textAlign = TextAlign.Center
            )

            // Starts on the middle page: 5 items give page 2, 4 items also give page 2, and an
            // empty list gives page 0.
            val pagerState = rememberPagerState(initialPage = items.size / 2, pageCount = { items.size })
            // Reading currentPage here recomposes this scope on each page change, and using it as
            // a remember key rebuilds the derived state per page; getOrNull yields an empty string
            // when the index is out of range, for example with no items.
            val currentPage = pagerState.currentPage
            val descriptionState = remember(items, currentPage) {
                derivedStateOf { items.getOrNull(pagerState.currentPage)?.description.orEmpty() }
            }
            CollectionHorizontalCarousel(
                Modifier.padding(top = 32.dp, bottom = 20.dp),
                state = pagerState,
                items = worksBackground,
                loadPainter = loadPainter,
                horizontalPagerPadding = pagerHorizontalMinPadding
            )

            Box(
                modifier = Modifier
                    .fillMaxWidth(descriptionEndBarWidthFraction)
                    .height(descriptionBarHeight),
                contentAlignment = Alignment.Center
            ) {
                // Keyed on the state object, which is replaced whenever items or currentPage
                // change, so the check is redone per page; with no description the box stays empty
                // at its fixed height.
                val hasDescription = remember(descriptionState) { descriptionState.value.isNotEmpty() }
                if (hasDescription) {
                    // Capped at three lines with an ellipsis to match descriptionBarHeight.
                    Text(
                        text = descriptionState.value,
                        color = LibraryTheme.colors.textPrimary,
                        style = LibraryTheme.typography.p4RegularComp,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3
                    )
                }
            }
        }
    }
}

/**
 * The colour is remembered and recomputed only when the theme's dark flag changes.
 */
@Composable
private fun colorBackground(): Color {
    val isDark = LibraryTheme.colors.isDark
    return remember(isDark) {
        if (isDark) {
            Color(0xFF54433A)
        } else {
            Color(0xFFDAD2BF)
        }
    }
}
