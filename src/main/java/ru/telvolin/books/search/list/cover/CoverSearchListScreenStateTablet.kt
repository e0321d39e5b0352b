/*
 * Picks the tablet search-list screen for covers from the paging status in BookSearchListData,
 * showing placeholders, a loaded grid, an error screen with retry, or an empty-result message.
 * User actions such as scrolling to load more, retrying and reading offline are handed to
 * CoverSearchListApi, so this function holds no paging logic itself.
 */
package ru.telvolin.books.search.list.cover

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.telvolin.books.core.manager.bookCoverPainter
import ru.telvolin.books.core.manager.image.AbsorberOrientation
import ru.telvolin.books.core.manager.image.GlideRequestsAbsorberImpl
import ru.telvolin.books.core.manager.image.absorbGlideRequests
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.carousel.vertical.tablet.access.CatalogAccessVerticalTablet
import ru.telvolin.books.ui.compose.common.error.tablet.FilterEmptyScreenTablet
import ru.telvolin.books.ui.compose.entity.BookSearchListData
import ru.telvolin.books.ui.compose.entity.ContentTypeUIEntity
import ru.telvolin.books.ui.compose.entity.CoverType
import ru.telvolin.books.ui.compose.entity.PagingStateUI
import ru.telvolin.books.ui.compose.entity.VerticalCatalogUIEntity
import ru.telvolin.books.ui.compose.ui.fakeLoadingPainter
import ru.telvolin.books.ui.compose.widget.ErrorScreenRepeatUI
import ru.telvolin.books.ui.compose.widget.toErrorTypeUI
import ru.telvolin.books.ui.ext.getContext

@Composable
internal fun CoverSearchListScreenStateTablet(
    state: BookSearchListData,
    coverSearchListApi: CoverSearchListApi
) {
    val context = getContext()
    // Copying the status into a local val lets the when branches smart-cast it, so Loaded can read
    // data and Error can read error directly.
    val pagingState = state.status
    when (pagingState) {
        is PagingStateUI.Init -> {
            // While loading for the first time, a fixed list of 30 placeholder items is shown, and
            // every item is drawn with fakeLoadingPainter instead of a real cover.
            CatalogAccessVerticalTablet(
                list = List(30) {
                    // Placeholder content type follows the cover type; mixed lists show book placeholders
                    VerticalCatalogUIEntity.Placeholder(
                        contentType = when (state.coverType) {
                            CoverType.BOOK, CoverType.MIX -> ContentTypeUIEntity.BOOK
                            CoverType.AUDIO -> ContentTypeUIEntity.AUDIO
                            CoverType.PRESS -> ContentTypeUIEntity.PRESS
                            CoverType.COMICS -> ContentTypeUIEntity.COMICS
                            CoverType.PODCAST -> ContentTypeUIEntity.PODCAST
                        }
                    )
                },
                loadPainter = { fakeLoadingPainter },
            )
        }

        is PagingStateUI.Loaded -> {
            // Remember keeps one absorber across recompositions while the status stays Loaded. The
            // same instance is passed to each cover painter and to the list modifier, so both use
            // one tracker. Leaving and re-entering Loaded builds a new one.
            val glideAbsorber = remember {
                GlideRequestsAbsorberImpl(context, 24, AbsorberOrientation.VERTICAL)
            }
            CatalogAccessVerticalTablet(
                list = pagingState.data,
                loadPainter = { bookCoverPainter(it, tracker = glideAbsorber) },
                modifier = Modifier.absorbGlideRequests(glideAbsorber),
                loadMore = coverSearchListApi::onPageScrolled
            )
        }

        is PagingStateUI.Error -> {
            // The paging error is mapped with toErrorTypeUI, and the retry and offline actions go
            // straight to the API methods.
            ErrorScreenRepeatUI(
                networkErrorType = pagingState.error.toErrorTypeUI(),
                onClickRepeat = coverSearchListApi::onRepeatClick,
                onClickReadOffline = coverSearchListApi::onReadOfflineClick
            )
        }

        is PagingStateUI.Empty -> {
            // An empty result fills the screen with the filter-not-found search text.
            FilterEmptyScreenTablet(
                modifier = Modifier.fillMaxSize(),
                text = stringResource(id = R.string.ui_filter_not_found_search)
            )
        }
    }
}
