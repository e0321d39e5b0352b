/*
 * Renders the phone search-results area by switching on the paging state. While in Init it shows
 * placeholder cards. When Loaded it shows the vertical catalog with paging. On Error it shows a
 * screen offering retry or offline reading, and on Empty it shows the empty-filter screen.
 * Scrolling and error-screen taps are routed back to SearchContentApi. Any other state draws
 * nothing.
 */
package ru.telvolin.books.podcasts.commonui.searchContent.state

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.telvolin.books.core.manager.image.GlideAbsorbController
import ru.telvolin.books.core.manager.image.absorbGlideRequests
import ru.telvolin.books.podcasts.commonui.searchContent.SearchContentApi
import ru.telvolin.books.ui.compose.carousel.vertical.access.CatalogAccessVertical
import ru.telvolin.books.ui.compose.common.FilterEmptyScreenPhone
import ru.telvolin.books.ui.compose.entity.ContentTypeUIEntity
import ru.telvolin.books.ui.compose.entity.CoverType
import ru.telvolin.books.ui.compose.entity.PagingStateUI
import ru.telvolin.books.ui.compose.entity.VerticalCatalogUIEntity
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.widget.ErrorScreenRepeatUI
import ru.telvolin.books.ui.compose.widget.toErrorTypeUI

@Composable
internal fun SearchContentPhone(
    status: PagingStateUI<List<VerticalCatalogUIEntity.Data>>,
    searchContentApi: SearchContentApi,
    coverType: CoverType,
    absorber: GlideAbsorbController,
    loadPainter: @Composable (articleId: String) -> LoadingPainter,
) {
    when (status) {
        is PagingStateUI.Init -> {
            // Ten placeholder cards fill the list before the first page arrives; every card gets
            // the same content type, derived from coverType.
            val items = List(10) {
                val type = when (coverType) {
                    CoverType.PODCAST -> ContentTypeUIEntity.PODCAST
                    // MIX has no content type of its own here, so it shows book-style
                    // placeholders.
                    CoverType.BOOK, CoverType.MIX -> ContentTypeUIEntity.BOOK
                    CoverType.AUDIO -> ContentTypeUIEntity.AUDIO
                    CoverType.PRESS -> ContentTypeUIEntity.PRESS
                    CoverType.COMICS -> ContentTypeUIEntity.COMICS
                }
                VerticalCatalogUIEntity.Placeholder(contentType = type)
            }
            CatalogAccessVertical(
                list = items,
                loadPainter = loadPainter,
            )
        }

        is PagingStateUI.Loaded -> {
            // Only the loaded list gets the Glide request modifier and the loadMore callback; the
            // placeholder list above is drawn without either.
            CatalogAccessVertical(
                modifier = Modifier.absorbGlideRequests(absorber),
                list = status.data,
                loadPainter = loadPainter,
                loadMore = searchContentApi::onPageScrolled,
            )
        }

        is PagingStateUI.Error -> {
            // The raw error is converted to a UI error type that ErrorScreenRepeatUI receives.
            val errorType = status.error.toErrorTypeUI()
            ErrorScreenRepeatUI(
                networkErrorType = errorType,
                onClickRepeat = searchContentApi::onRepeatClick,
                onClickReadOffline = searchContentApi::onReadOfflineClick,
            )
        }

        is PagingStateUI.Empty -> {
            // Unlike the tablet variant, the empty screen fills the space without padding.
            FilterEmptyScreenPhone(
                modifier = Modifier.fillMaxSize(),
            )
        }

        else -> Unit
    }
}
