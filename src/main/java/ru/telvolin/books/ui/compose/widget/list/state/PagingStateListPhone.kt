/*
 * Shows a book-search list on a phone, chosen by the paging status held in BookSearchListData.
 * Loaded data goes to the vertical catalog with a scroll callback for more pages. The initial
 * state shows placeholder cards. An error shows a repeat screen wired to the state's callbacks,
 * and an empty result shows the filter-empty screen. The composable keeps no state of its own and
 * reads everything from the state it is given.
 */
package ru.telvolin.books.ui.compose.widget.list.state

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.telvolin.books.ui.compose.carousel.vertical.access.CatalogAccessVertical
import ru.telvolin.books.ui.compose.common.FilterEmptyScreenPhone
import ru.telvolin.books.ui.compose.entity.BookSearchListData
import ru.telvolin.books.ui.compose.entity.ContentTypeUIEntity
import ru.telvolin.books.ui.compose.entity.CoverType
import ru.telvolin.books.ui.compose.entity.PagingStateUI
import ru.telvolin.books.ui.compose.entity.VerticalCatalogUIEntity
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.widget.toErrorTypeUI
import ru.telvolin.books.ui.compose.widget.ErrorScreenRepeatUI

@Composable
fun PagingStateListPhone(
    modifier: Modifier = Modifier,
    state: BookSearchListData,
    loadPainter: @Composable (path: String) -> LoadingPainter,
) {
    when (state.status) {
        is PagingStateUI.Loaded -> {
            // Only this branch passes loadMore, so further pages are requested from real data and
            // never from the placeholder list below.
            CatalogAccessVertical(
                modifier = modifier,
                list = state.status.data,
                loadPainter = loadPainter,
                loadMore = state.onPageScrolled,
            )
        }

        is PagingStateUI.Init -> {
            // Ten placeholders shown while the first page is loading
            val placeholderData = List(10) {
                // Each placeholder takes the content type that matches the requested cover type,
                // so the skeleton looks like the cards that will replace it.
                VerticalCatalogUIEntity.Placeholder(
                    contentType = when (state.coverType) {
                        // MIX has no content type of its own, so it falls back to BOOK
                        // placeholders.
                        CoverType.BOOK, CoverType.MIX -> ContentTypeUIEntity.BOOK
                        CoverType.AUDIO -> ContentTypeUIEntity.AUDIO
                        CoverType.PRESS -> ContentTypeUIEntity.PRESS
                        CoverType.COMICS -> ContentTypeUIEntity.COMICS
                        CoverType.PODCAST -> ContentTypeUIEntity.PODCAST
                    },
                )
            }
            CatalogAccessVertical(
                modifier = modifier,
                list = placeholderData,
                loadPainter = loadPainter,
            )
        }

        is PagingStateUI.Error -> {
            // The retry and read-offline actions both come from the state object; this branch only
            // converts the error into its UI type.
            ErrorScreenRepeatUI(
                networkErrorType = state.status.error.toErrorTypeUI(),
                onClickRepeat = state.onRepeatClick,
                onClickReadOffline = state.onClickReadOffline,
            )
        }

        is PagingStateUI.Empty -> {
            FilterEmptyScreenPhone(
                modifier = modifier.fillMaxSize(),
            )
        }
    }
}
