/*
 * Shows a list of similar catalog items on a phone, chosen by the current PagingStateUI state.
 * Before the first page it shows placeholder cards. Once loaded it shows the items and asks for
 * more pages as the user scrolls. On failure it shows an error screen with retry, and it has its
 * own screen for no results. The state comes from outside, and user actions go back only through
 * the SimilarListApi callbacks.
 */
package ru.telvolin.books.podcasts.commonui.similar

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.telvolin.books.ui.compose.carousel.vertical.access.CatalogAccessVertical
import ru.telvolin.books.ui.compose.common.FilterEmptyScreenPhone
import ru.telvolin.books.ui.compose.entity.ContentTypeUIEntity
import ru.telvolin.books.ui.compose.entity.CoverType
import ru.telvolin.books.ui.compose.entity.PagingStateUI
import ru.telvolin.books.ui.compose.entity.VerticalCatalogUIEntity
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.widget.ErrorScreenRepeatUI
import ru.telvolin.books.ui.compose.widget.toErrorTypeUI

/**
 * coverType is used only in the Init state, to choose the placeholder style. loadPainter goes
 * unchanged to the list widget for both placeholder and loaded cards.
 */
@Composable
internal fun SimilarListPhone(
    status: PagingStateUI<List<VerticalCatalogUIEntity.Data>>,
    collectionApi: SimilarListApi,
    coverType: CoverType,
    loadPainter: @Composable (imgUrl: String) -> LoadingPainter
) {
    // Any PagingStateUI case not matched below draws nothing.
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
                            // MIX has no content type of its own, so a mixed shelf shows book
                            // placeholders.
                            CoverType.BOOK, CoverType.MIX -> ContentTypeUIEntity.BOOK
                            CoverType.COMICS -> ContentTypeUIEntity.COMICS
                        }
                    )
                }
            CatalogAccessVertical(
                list = listPlaceHolder,
                loadPainter = loadPainter
            )
        }
        is PagingStateUI.Loaded -> {
            // Only the loaded list gets loadMore, so placeholder cards never ask for another page.
            CatalogAccessVertical(
                list = status.data,
                loadPainter = loadPainter,
                loadMore = { collectionApi.onPageScrolled() }
            )
        }
        is PagingStateUI.Error -> {
            // The error is turned into a UI error type before display, and retry and offline
            // reading are method references on the same API object.
            val errorUI = status.error.toErrorTypeUI()
            ErrorScreenRepeatUI(
                networkErrorType = errorUI,
                onClickRepeat = collectionApi::onRepeatClick,
                onClickReadOffline = collectionApi::onReadOfflineClick
            )
        }
        is PagingStateUI.Empty -> {
            FilterEmptyScreenPhone(Modifier.fillMaxSize())
        }
        else -> {}
    }
}
