/*
 * Shows a book-search list on a tablet, using the same status dispatch as the phone version but
 * with tablet widgets. Loaded data goes to the tablet vertical catalog with a page-scroll
 * callback. The initial state fills the catalog with thirty placeholders. An error shows the
 * shared repeat screen, and an empty result shows the tablet filter-empty screen inset from the
 * edges. The caller must pass a modifier, because it has no default here.
 */
package ru.telvolin.books.ui.compose.widget.list.state

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.carousel.vertical.tablet.access.CatalogAccessVerticalTablet
import ru.telvolin.books.ui.compose.common.error.tablet.FilterEmptyScreenTablet
import ru.telvolin.books.ui.compose.entity.BookSearchListData
import ru.telvolin.books.ui.compose.entity.ContentTypeUIEntity
import ru.telvolin.books.ui.compose.entity.CoverType
import ru.telvolin.books.ui.compose.entity.PagingStateUI
import ru.telvolin.books.ui.compose.entity.VerticalCatalogUIEntity
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.widget.toErrorTypeUI
import ru.telvolin.books.ui.compose.widget.ErrorScreenRepeatUI

@Composable
fun PagingStateListTablet(
    modifier: Modifier,
    state: BookSearchListData,
    loadPainter: @Composable (path: String) -> LoadingPainter,
) {
    when (state.status) {
        is PagingStateUI.Loaded -> {
            // Only loaded data gets the onPageScrolled callback, so scrolling near the end can
            // request the next page only after a real page is shown.
            CatalogAccessVerticalTablet(
                modifier = modifier,
                list = state.status.data,
                loadPainter = loadPainter,
                loadMore = state.onPageScrolled,
            )
        }

        is PagingStateUI.Init -> {
            // Thirty placeholders shown while the first page is loading
            val placeholderData = List(30) {
                VerticalCatalogUIEntity.Placeholder(
                    contentType = when (state.coverType) {
                        // BOOK and MIX both give BOOK placeholders, because MIX has no matching
                        // content type; every other cover type maps to the content type of the
                        // same name.
                        CoverType.BOOK, CoverType.MIX -> ContentTypeUIEntity.BOOK
                        CoverType.AUDIO -> ContentTypeUIEntity.AUDIO
                        CoverType.PRESS -> ContentTypeUIEntity.PRESS
                        CoverType.COMICS -> ContentTypeUIEntity.COMICS
                        CoverType.PODCAST -> ContentTypeUIEntity.PODCAST
                    },
                )
            }
            // No loadMore is passed, so scrolling the placeholder grid never triggers a page
            // request.
            CatalogAccessVerticalTablet(
                modifier = modifier,
                list = placeholderData,
                loadPainter = loadPainter,
            )
        }

        is PagingStateUI.Error -> {
            // This branch uses the same error screen as the phone layout and gives it no modifier,
            // so none of the caller's modifier is applied here.
            ErrorScreenRepeatUI(
                networkErrorType = state.status.error.toErrorTypeUI(),
                onClickRepeat = state.onRepeatClick,
                onClickReadOffline = state.onClickReadOffline,
            )
        }

        is PagingStateUI.Empty -> {
            // The padding comes before fillMaxSize, so the screen first takes a 20 dp inset on
            // every side and then fills the space left inside it.
            FilterEmptyScreenTablet(
                modifier = modifier.padding(all = 20.dp).fillMaxSize(),
            )
        }
    }
}
