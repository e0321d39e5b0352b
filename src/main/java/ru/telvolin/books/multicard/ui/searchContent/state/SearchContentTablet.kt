/*
 * Tablet counterpart of the phone search result screen, with the same state dispatch and the same
 * SearchContentApi callbacks. It differs in using the tablet vertical carousel, drawing thirty
 * placeholder cards instead of ten, and wrapping the empty-filter screen in padding. Paging
 * continues only from the loaded list, through onPageScrolled, and the error screen offers retry
 * or offline reading.
 */
package ru.telvolin.books.multicard.ui.searchContent.state

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.telvolin.books.core.manager.image.GlideAbsorbController
import ru.telvolin.books.core.manager.image.absorbGlideRequests
import ru.telvolin.books.multicard.ui.searchContent.SearchContentApi
import ru.telvolin.books.ui.compose.carousel.vertical.tablet.access.CatalogAccessVerticalTablet
import ru.telvolin.books.ui.compose.common.error.tablet.FilterEmptyScreenTablet
import ru.telvolin.books.ui.compose.entity.ContentTypeUIEntity
import ru.telvolin.books.ui.compose.entity.CoverType
import ru.telvolin.books.ui.compose.entity.PagingStateUI
import ru.telvolin.books.ui.compose.entity.VerticalCatalogUIEntity
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.widget.ErrorScreenRepeatUI
import ru.telvolin.books.ui.compose.widget.toErrorTypeUI

/**
 * The absorber modifier is attached only to the loaded list, so image requests from placeholders
 * are not routed through it.
 */
@Composable
internal fun SearchContentTablet(
    status: PagingStateUI<List<VerticalCatalogUIEntity.Data>>,
    searchContentApi: SearchContentApi,
    coverType: CoverType,
    absorber: GlideAbsorbController,
    loadPainter: @Composable (imageUrl: String) -> LoadingPainter,
) {
    // A state outside the four handled branches reaches else and leaves the area blank rather than
    // failing.
    when (status) {
        is PagingStateUI.Init -> CatalogAccessVerticalTablet(
            list = List(3 * 10) {
                // The List size of 3 * 10 yields 30 placeholders, and this mapping runs once for
                // each, giving every card the same type. CoverType.MIX falls back to BOOK
                // placeholders because no mixed content type is mapped.
                val type = when (coverType) {
                    CoverType.BOOK, CoverType.MIX -> ContentTypeUIEntity.BOOK
                    CoverType.AUDIO -> ContentTypeUIEntity.AUDIO
                    CoverType.PRESS -> ContentTypeUIEntity.PRESS
                    CoverType.COMICS -> ContentTypeUIEntity.COMICS
                    CoverType.PODCAST -> ContentTypeUIEntity.PODCAST
                }
                // These cards carry only a content type and no loadMore, so scrolling them never
                // triggers paging.
                VerticalCatalogUIEntity.Placeholder(type)
            },
            loadPainter = loadPainter,
        )
        is PagingStateUI.Loaded -> CatalogAccessVerticalTablet(
            modifier = Modifier.absorbGlideRequests(absorber),
            list = status.data,
            loadPainter = loadPainter,
            loadMore = searchContentApi::onPageScrolled
        )
        is PagingStateUI.Error -> ErrorScreenRepeatUI(
            networkErrorType = status.error.toErrorTypeUI(),
            onClickRepeat = searchContentApi::onRepeatClick,
            onClickReadOffline = searchContentApi::onReadOfflineClick
        )
        is PagingStateUI.Empty -> FilterEmptyScreenTablet(
            modifier = Modifier
                .padding(20.dp)
                .fillMaxSize()
        )
        else -> Unit
    }
}
