/*
 * Shows a book's catalog panel: a header with the title and a round close button, then a two-page
 * pager that switches between the chapter list and the bookmark list. The tab strip and the pager
 * share one pager state. Tapping a tab animates the pager, and swiping changes which tab is marked
 * selected. The bookmarks tab is built with the number of loaded bookmarks, and reaching the
 * bookmarks page reports back through a callback.
 */
package ru.telvolin.books.epub.ui.screens.catalog.app

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import ru.telvolin.books.epub.entity.BookmarksUiState
import ru.telvolin.books.epub.entity.ChaptersUiState
import ru.telvolin.books.epub.ui.screens.catalog.base.BookmarksList
import ru.telvolin.books.epub.ui.screens.catalog.base.ChaptersList
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.theme.LibraryTheme

/**
 * isOpenBookmarks picks the starting page: 1 for bookmarks, 0 for chapters. onBackPress is bound
 * to the cross button. goToBookmarkScreen receives the negation of isOpenBookmarks each time page
 * 1 becomes current.
 */
@Composable
fun AppCatalogContent(
    bookTitle: String,
    isOpenBookmarks: Boolean,
    chapterState: ChaptersUiState,
    bookmarksState: BookmarksUiState,
    onBackPress: () -> Unit,
    goToBookmarkScreen: (Boolean) -> Unit
) {
    val colors = LibraryTheme.colors
    // animateScrollToPage suspends, so tab clicks launch it in this scope, which is kept across
    // recompositions.
    val scope = rememberCoroutineScope()
    Column(
        modifier = Modifier
            .background(colors.backgroundPrimaryElevated),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 20.dp, end = 16.dp, bottom = 26.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives the title all the width left after the 12 dp spacer and the 32 dp
            // button. Long titles stop at two lines with an ellipsis.
            Text(
                text = bookTitle,
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                color = colors.textHeadline,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = LibraryTheme.typography.h4Comp
            )
            Spacer(Modifier.width(12.dp))
            // Modifier order matters here. Clipping before background makes the tinted backdrop a
            // circle. scale(0.75f) comes last, so the icon is drawn at about 24 dp inside the 32
            // dp circle.
            Image(
                painter = painterResource(R.drawable.ic_cross),
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
                    .clip(CircleShape)
                    .background(colors.controlTertiaryActive)
                    .clickable(onClick = onBackPress)
                    .scale(0.75f)
                    .align(Alignment.Top)
                ,
                colorFilter = ColorFilter.tint(colors.iconPrimary),
            )
        }

        // weight(1f) lets the tabs and pager take all the height below the header.
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            // Any state other than Loaded counts as zero bookmarks, so the tab is built with 0
            // while bookmarks load.
            val bookmarksCount = remember(bookmarksState) {
                (bookmarksState as? BookmarksUiState.Loaded)?.list?.size ?: 0
            }
            // The list is rebuilt only when the count changes. Its order puts Chapters at index 0
            // and Bookmarks at index 1, and both initialPage and the effect below depend on that.
            val tabs = remember(bookmarksCount) {
                listOf(
                    CatalogTabs.Chapters,
                    CatalogTabs.Bookmarks(bookmarksCount)
                )
            }

            val pagerState = rememberPagerState(
                initialPage = if (isOpenBookmarks) 1 else 0,
                initialPageOffsetFraction = 0f,
                pageCount = { tabs.size }
            )

            // Reaching the bookmarks page notifies the caller
            LaunchedEffect(pagerState.currentPage) {
                // The effect restarts on every page change. With isOpenBookmarks false, moving to
                // page 1 calls goToBookmarkScreen(true). Moving back to page 0 calls nothing.
                if (pagerState.currentPage == 1)
                    goToBookmarkScreen(!isOpenBookmarks)
            }
            CatalogTabs(
                modifier = Modifier
                    .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 4.dp),
                pagerState = pagerState
            ) {
                // The local theme sets p3MediumComp as the button text style for the tab content
                // inside it.
                MaterialTheme(typography = Typography(button = LibraryTheme.typography.p3MediumComp)) {
                    tabs.forEachIndexed { index, catalogTabs ->
                        CatalogTab(
                            isSelected = pagerState.currentPage == index,
                            onClick = {
                                scope.launch {
                                    // Tapping tab 1 while on page 0 animates the pager. The
                                    // resulting change of currentPage then triggers the effect
                                    // above.
                                    pagerState.animateScrollToPage(index)
                                }
                            },
                            selectedContentColor = colors.textHeadline,
                            unselectedContentColor = colors.textTertiary
                        ) {
                            catalogTabs.tabContent()
                        }
                    }
                }
            }

            HorizontalPager(
                state = pagerState,
            ) { pageIndex ->
                val tab = remember(pageIndex) { tabs[pageIndex] }
                // The tab type stored at each page index decides which list that page shows.
                when (tab) {
                    is CatalogTabs.Chapters -> {
                        ChaptersList(chapterState)
                    }
                    is CatalogTabs.Bookmarks -> {
                        // The bookmark list also receives the shared pager state.
                        BookmarksList(bookmarksState, pagerState)
                    }
                    else -> {}
                }
            }
        }
    }
}
