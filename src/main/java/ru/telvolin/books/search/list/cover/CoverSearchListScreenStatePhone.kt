/*
 * Draws the phone layout of a cover search list by switching on the paging status held in the
 * given state. Init shows ten placeholder cells whose content kind follows the cover type. Loaded
 * shows the real catalog, loads covers through one remembered Glide request absorber, and hands
 * scroll paging to the API. Error shows a retry screen wired to the API's repeat and offline
 * callbacks, and Empty shows a not-found message. Any other status draws nothing.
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
import ru.telvolin.books.ui.compose.carousel.vertical.access.CatalogAccessVertical
import ru.telvolin.books.ui.compose.common.FilterEmptyScreenPhone
import ru.telvolin.books.ui.compose.entity.BookSearchListData
import ru.telvolin.books.ui.compose.entity.ContentTypeUIEntity
import ru.telvolin.books.ui.compose.entity.CoverType
import ru.telvolin.books.ui.compose.entity.PagingStateUI
import ru.telvolin.books.ui.compose.entity.VerticalCatalogUIEntity
import ru.telvolin.books.ui.compose.ui.fakeLoadingPainter
import ru.telvolin.books.ui.compose.utils.byDevice
import ru.telvolin.books.ui.compose.widget.ErrorScreenRepeatUI
import ru.telvolin.books.ui.compose.widget.toErrorTypeUI
import ru.telvolin.books.ui.ext.getContext

@Composable
internal fun CoverSearchListScreenStatePhone(
    state: BookSearchListData,
    coverSearchListApi: CoverSearchListApi,
) {
    // Read once at the top of the composable so the Loaded branch can pass it into its remember
    // block.
    val context = getContext()

    when (val status = state.status) {
        is PagingStateUI.Init -> {
            // Placeholder cells shown until the first page arrives
            val list = MutableList(10) {
                // Every placeholder in the list gets the same content kind, since it depends only
                // on the state's cover type and not on the index.
                val entity = when (state.coverType) {
                    // MIX has no placeholder kind of its own, so it falls back to book
                    // placeholders.
                    CoverType.BOOK, CoverType.MIX -> ContentTypeUIEntity.BOOK
                    CoverType.AUDIO -> ContentTypeUIEntity.AUDIO
                    CoverType.PRESS -> ContentTypeUIEntity.PRESS
                    CoverType.COMICS -> ContentTypeUIEntity.COMICS
                    CoverType.PODCAST -> ContentTypeUIEntity.PODCAST
                }
                VerticalCatalogUIEntity.Placeholder(entity)
            }

            CatalogAccessVertical(
                list = list,
                loadPainter = { fakeLoadingPainter },
            )
        }

        is PagingStateUI.Loaded -> {
            val absorberCount = byDevice(6, 12)
            // remember has no keys, so one absorber survives recompositions. Its request limit is
            // fixed at first composition, even if absorberCount changes later.
            val glideRequestsAbsorber: GlideRequestsAbsorberImpl = remember {
                GlideRequestsAbsorberImpl(
                    context = context,
                    requestsLimit = absorberCount,
                    absorberOrientation = AbsorberOrientation.VERTICAL
                )
            }

            // The same absorber is attached to the list's modifier and passed as the tracker for
            // every cover painter. This lets the absorber see the cover requests from the list it
            // is attached to.
            CatalogAccessVertical(
                modifier = Modifier.absorbGlideRequests(glideRequestsAbsorber),
                list = status.data,
                loadPainter = { item ->
                    bookCoverPainter(
                        url = item,
                        tracker = glideRequestsAbsorber,
                    )
                },
                loadMore = coverSearchListApi::onPageScrolled,
            )
        }

        is PagingStateUI.Error -> {
            // The error is mapped to the UI error type that decides which retry screen is shown.
            ErrorScreenRepeatUI(
                networkErrorType = status.error.toErrorTypeUI(),
                onClickRepeat = coverSearchListApi::onRepeatClick,
                onClickReadOffline = coverSearchListApi::onReadOfflineClick,
            )
        }

        is PagingStateUI.Empty -> {
            FilterEmptyScreenPhone(
                modifier = Modifier.fillMaxSize(),
                text = stringResource(R.string.ui_filter_not_found_search)
            )
        }

        else -> {}
    }
}
