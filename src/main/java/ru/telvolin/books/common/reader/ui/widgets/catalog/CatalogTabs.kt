/*
 * Lays out a transparent tab row whose selection follows the pager. The caller's tabs come in
 * through content, and the underline moves to the tab position at pagerState.currentPage. A grey
 * divider runs under the whole row. Because the selected index is read from the pager, swiping
 * pages moves the underline with no state kept here.
 */
package ru.telvolin.books.common.reader.ui.widgets.catalog

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.theme.LibraryTheme

/**
 * Row of a reader catalogue's tabs (chapters, bookmarks ...) over a pager: the tab of
 * [pagerState]'s current page is underlined. [content] holds one [CatalogTab] per page, in page
 * order.
 */
@Composable
fun CatalogTabs(
    modifier: Modifier = Modifier,
    pagerState: PagerState,
    content: @Composable () -> Unit,
) {
    TabRow(
        modifier = modifier,
        selectedTabIndex = pagerState.currentPage,
        backgroundColor = Color.Transparent,
        contentColor = LibraryTheme.colors.textHeadline,
        indicator = { positions ->
            if (pagerState.currentPage < positions.size) {
                // Drawn only when the current page has a tab position. With three tabs and the
                // pager on page 3, positions[3] would be out of range, so no underline appears.
                TabRowDefaults.Indicator(
                    modifier = Modifier
                        .tabIndicatorOffset(positions[pagerState.currentPage])
                        .clip(RoundedCornerShape(INDICATOR_CORNER)),
                    height = INDICATOR_HEIGHT,
                    color = LibraryTheme.colors.accentActive,
                )
            }
        },
        divider = {
            TabRowDefaults.Divider(color = LibraryTheme.colors.controlInactive)
        },
        tabs = content,
    )
}

/**
 * One tab of [CatalogTabs]; its label takes [selectedContentColor] while [isSelected].
 */
@Composable
fun CatalogTab(
    isSelected: Boolean,
    onClick: () -> Unit,
    selectedContentColor: Color,
    unselectedContentColor: Color,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The 10dp vertical padding is chained after the caller's modifier, so it adds to any padding
    // the caller already gave.
    Tab(
        modifier = modifier.padding(vertical = 10.dp),
        selected = isSelected,
        onClick = onClick,
        selectedContentColor = selectedContentColor,
        unselectedContentColor = unselectedContentColor,
        content = content,
    )
}

/**
 * A 2dp bar with 1dp corners is rounded by half its height, which gives it fully round ends.
 */
private val INDICATOR_HEIGHT: Dp = 2.dp
private val INDICATOR_CORNER: Dp = 1.dp
