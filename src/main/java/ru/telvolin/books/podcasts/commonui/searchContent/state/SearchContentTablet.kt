/*
 * Tablet version of the search-results area, built on the same state switch as the phone one. Init
 * shows placeholder cards, Loaded shows the catalog with paging, Error shows a retry/offline
 * screen, and Empty shows the empty-filter screen. It differs from the phone version in three
 * ways: it uses the tablet catalog and empty-screen composables, it builds thirty placeholders
 * instead of ten, and it pads the empty screen by 20 dp. Scroll paging and error-screen taps call
 * SearchContentApi. States other than these four render nothing.
 */
package ru.telvolin.books.podcasts.commonui.searchContent.state

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.telvolin.books.core.manager.image.GlideAbsorbController
import ru.telvolin.books.core.manager.image.absorbGlideRequests
import ru.telvolin.books.podcasts.commonui.searchContent.SearchContentApi
import ru.telvolin.books.ui.compose.carousel.vertical.tablet.access.CatalogAccessVerticalTablet
import ru.telvolin.books.ui.compose.common.error.tablet.FilterEmptyScreenTablet
import ru.telvolin.books.ui.compose.entity.ContentTypeUIEntity
import ru.telvolin.books.ui.compose.entity.CoverType
import ru.telvolin.books.ui.compose.entity.PagingStateUI
import ru.telvolin.books.ui.compose.entity.VerticalCatalogUIEntity
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.widget.ErrorScreenRepeatUI
import ru.telvolin.books.ui.compose.widget.toErrorTypeUI

@Composable
internal fun SearchContentTablet(
    status: PagingStateUI<List<VerticalCatalogUIEntity.Data>>,
    searchContentApi: SearchContentApi,
    coverType: CoverType,
    absorber: GlideAbsorbController,
    loadPainter: @Composable (articleId: String) -> LoadingPainter
) {
    when (status) {
        is PagingStateUI.Init -> {
            // Thirty placeholders instead of the phone's ten, so the tablet grid is filled before
            // data arrives; each card shares one content type taken from coverType.
            val items = List(30) {
                val type = when (coverType) {
                    CoverType.PODCAST -> ContentTypeUIEntity.PODCAST
                    // BOOK and MIX covers both map to BOOK placeholders.
                    CoverType.BOOK, CoverType.MIX -> ContentTypeUIEntity.BOOK
                    CoverType.AUDIO -> ContentTypeUIEntity.AUDIO
                    CoverType.PRESS -> ContentTypeUIEntity.PRESS
                    CoverType.COMICS -> ContentTypeUIEntity.COMICS
                }
                VerticalCatalogUIEntity.Placeholder(contentType = type)
            }
            CatalogAccessVerticalTablet(
                list = items,
                loadPainter = loadPainter,
            )
        }

        is PagingStateUI.Loaded -> {
            // The Glide modifier and loadMore paging are attached only once real data is shown;
            // loadMore forwards to onPageScrolled.
            CatalogAccessVerticalTablet(
                modifier = Modifier.absorbGlideRequests(absorber),
                list = status.data,
                loadMore = searchContentApi::onPageScrolled,
                loadPainter = loadPainter,
            )
        }

        is PagingStateUI.Error -> {
            val errorType = status.error.toErrorTypeUI()
            // Retry and read-offline taps are passed straight to SearchContentApi; no state is
            // changed here.
            ErrorScreenRepeatUI(
                networkErrorType = errorType,
                onClickRepeat = searchContentApi::onRepeatClick,
                onClickReadOffline = searchContentApi::onReadOfflineClick,
            )
        }

        is PagingStateUI.Empty -> {
            // Padding is applied before fillMaxSize, so the empty screen fills the area left
            // inside a 20 dp margin.
            FilterEmptyScreenTablet(
                modifier = Modifier
                    .padding(20.dp)
                    .fillMaxSize(),
            )
        }

        else -> Unit
    }
}
