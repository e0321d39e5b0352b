/*
 * Tablet version of the similar-items list, with the same state handling as the phone layout. It
 * switches on PagingStateUI to show placeholder cards, loaded items with scroll paging, an error
 * screen with retry, or an empty screen. The list and the empty screen are the tablet widgets. The
 * error screen and the SimilarListApi callbacks are the same as on the phone.
 */
package ru.telvolin.books.podcasts.commonui.similar

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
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
 * The layout keeps no state of its own. Each recomposition redraws from status, and coverType
 * matters only while in Init.
 */
@Composable
internal fun SimilarListTablet(
    status: PagingStateUI<List<VerticalCatalogUIEntity.Data>>,
    collectionApi: SimilarListApi,
    coverType: CoverType,
    loadPainter: @Composable (imgUrl: String) -> LoadingPainter
) {
    when (status) {
        is PagingStateUI.Init -> {
            // Placeholder cards shown until the first page arrives
            val listPlaceHolder: List<VerticalCatalogUIEntity.Placeholder> =
                List(30) {
                    VerticalCatalogUIEntity.Placeholder(
                        contentType = when (coverType) {
                            CoverType.PODCAST -> ContentTypeUIEntity.PODCAST
                            CoverType.PRESS -> ContentTypeUIEntity.PRESS
                            CoverType.AUDIO -> ContentTypeUIEntity.AUDIO
                            // MIX falls back to BOOK, so a mixed collection shows book-shaped
                            // placeholder cards.
                            CoverType.BOOK, CoverType.MIX -> ContentTypeUIEntity.BOOK
                            CoverType.COMICS -> ContentTypeUIEntity.COMICS
                        }
                    )
                }
            CatalogAccessVerticalTablet(
                list = listPlaceHolder,
                loadPainter = loadPainter
            )
        }
        is PagingStateUI.Loaded -> {
            // loadMore is passed only for real data; a scroll-triggered request is forwarded to
            // onPageScrolled.
            CatalogAccessVerticalTablet(
                list = status.data,
                loadPainter = loadPainter,
                loadMore = { collectionApi.onPageScrolled() }
            )
        }
        is PagingStateUI.Error -> {
            // The error is mapped to a UI error type so the shared error screen can choose what to
            // show.
            val errorUI = status.error.toErrorTypeUI()
            ErrorScreenRepeatUI(
                networkErrorType = errorUI,
                onClickRepeat = collectionApi::onRepeatClick,
                onClickReadOffline = collectionApi::onReadOfflineClick
            )
        }
        is PagingStateUI.Empty -> {
            // The tablet empty screen gets a 20 dp inset before filling the space; the phone
            // version fills the space without one.
            FilterEmptyScreenTablet(Modifier.padding(20.dp).fillMaxSize())
        }
        else -> {}
    }
}
