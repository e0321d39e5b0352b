/*
 * Builds the content of a book catalog bottom sheet: a header row with the content name and a
 * close button, then a two-tab pager that switches between a chapters list and a bookmarks list.
 * The header gets a shadow only while the scroll state reports an offset above zero. The bookmarks
 * tab label shows a count taken from the bookmarks state when it is loaded. Tab clicks animate the
 * pager, and arriving on the bookmarks page reports back through goToBookmarkScreen.
 */
package ru.telvolin.books.reader.ui.widgets.catalog.app

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import ru.telvolin.books.common.reader.ui.widgets.catalog.CatalogTab
import ru.telvolin.books.common.reader.ui.widgets.catalog.CatalogTabs
import ru.telvolin.books.reader.entity.BookmarksUiState
import ru.telvolin.books.reader.ui.widgets.catalog.base.BookmarksList
import ru.telvolin.books.reader.ui.widgets.catalog.base.CatalogData
import ru.telvolin.books.reader.ui.widgets.catalog.base.ChaptersList
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.mtsShadow

@Composable
internal fun AppCatalogBottomSheetContent(
    catalogData: CatalogData,
    isOpenBookmarks: Boolean,
    bookmarksState: BookmarksUiState,
    goToBookmarkScreen: (Boolean) -> Unit
) {
    val scrollState = rememberScrollState()
    // derivedStateOf makes readers recompose only when this boolean flips, not on every pixel of
    // scroll.
    val isTitleRowExist by remember {
        derivedStateOf {
            scrollState.value > 0
        }
    }
    val coroutineScope = rememberCoroutineScope()
    Column(
        modifier = Modifier.background(LibraryTheme.colors.backgroundPrimaryElevated),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The shadow is 12dp while isTitleRowExist is true and 0dp otherwise; the background comes
        // after the shadow so the row paints opaquely over what lies below it.
        Row(
            Modifier
                .fillMaxWidth()
                .mtsShadow(if (isTitleRowExist) 12.dp else 0.dp)
                .background(LibraryTheme.colors.backgroundPrimaryElevated)
                .padding(start = 20.dp, top = 20.dp, end = 16.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives the title all the width left after the 12dp spacer and the 32dp
            // button; long names are cut to three lines with an ellipsis.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                text = catalogData.contentName,
                style = LibraryTheme.typography.h4Comp,
                color = LibraryTheme.colors.textHeadline,
                maxLines = 3,
                overflow = TextOverflow.Ellipsis
            )
            Spacer(modifier = Modifier.width(12.dp))
            // clip comes before background so the fill is round, and clickable comes before scale,
            // so the touch area stays the full 32dp while the icon is drawn at 75%, about 24dp.
            Image(
                modifier = Modifier
                    .size(32.dp)
                    .clip(CircleShape)
                    .background(LibraryTheme.colors.controlTertiaryActive)
                    .clickable(
                        onClick = catalogData.onHideClicked
                    )
                    .scale(0.75f)
                    .align(Alignment.Top),
                painter = painterResource(id = R.drawable.ic_cross),
                contentDescription = null,
                colorFilter = ColorFilter.tint(LibraryTheme.colors.iconPrimary)
            )
        }
        // weight(1f) gives the tabs and the pager all the height left under the header.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The count is the list size only for the Loaded state; any other state gives 0. For
            // example, Loaded with 5 bookmarks gives 5.
            val bookmarksCount = remember(bookmarksState) {
                (bookmarksState as? BookmarksUiState.Loaded)?.list?.size ?: 0
            }
            // The list is keyed on the count, so it is rebuilt only when the number changes. Its
            // order fixes page 0 as chapters and page 1 as bookmarks.
            val tabs = remember(bookmarksCount) {
                listOf(
                    CatalogTabs.Chapters,
                    CatalogTabs.Bookmarks(bookmarksCount)
                )
            }

            // The initial page uses that order: isOpenBookmarks true opens page 1. pageCount reads
            // tabs.size, which is 2.
            val pagerState = rememberPagerState(
                initialPage = if (isOpenBookmarks) 1 else 0,
                pageCount = { tabs.size }
            )

            // The effect restarts each time the current page changes. On page 1 it passes the
            // negation of isOpenBookmarks, so a sheet opened on bookmarks passes false and one
            // opened on chapters passes true. Returning to page 0 calls nothing.
            LaunchedEffect(pagerState.currentPage) {
                if (pagerState.currentPage == 1) {
                    goToBookmarkScreen(!isOpenBookmarks)
                }
            }
            CatalogTabs(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 4.dp),
                pagerState = pagerState
            ) {
                // Only the button typography is overridden here, so the tab labels use
                // p3MediumComp.
                MaterialTheme(
                    typography = Typography(button = LibraryTheme.typography.p3MediumComp)
                ) {
                    // Each tab's index matches its pager page, which is why selection compares
                    // currentPage with index.
                    tabs.forEachIndexed { index, tab ->
                        CatalogTab(
                            isSelected = pagerState.currentPage == index,
                            onClick = {
                                coroutineScope.launch {
                                    // animateScrollToPage suspends, so it runs in the
                                    // composition-bound scope, which is cancelled if this content
                                    // leaves composition.
                                    pagerState.animateScrollToPage(index)
                                }
                            },
                            selectedContentColor = LibraryTheme.colors.textHeadline,
                            unselectedContentColor = LibraryTheme.colors.textTertiary
                        ) {
                            tab.tabContent()
                        }
                    }
                }
            }
            HorizontalPager(
                state = pagerState
            ) { page ->
                val tab = remember(page) { tabs[page] }
                // The page index selects the tab from the same list. BookmarksList also receives
                // pagerState.
                when (tab) {
                    is CatalogTabs.Chapters -> ChaptersList(catalogData)
                    is CatalogTabs.Bookmarks -> BookmarksList(bookmarksState, pagerState)
                }
            }
        }
    }
}
