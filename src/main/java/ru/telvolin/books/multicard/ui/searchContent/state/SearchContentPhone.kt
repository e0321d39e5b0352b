/*
 * Renders the phone search result area by switching on a paging state. The initial state shows
 * placeholder cards, the loaded state shows the real items, an error shows a retry screen, and the
 * empty state shows the empty-filter screen. Retry, offline-reading and load-more actions go
 * straight to the SearchContentApi callbacks, and the composable keeps no state of its own.
 */
package ru.telvolin.books.multicard.ui.searchContent.state

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.telvolin.books.core.manager.image.GlideAbsorbController
import ru.telvolin.books.core.manager.image.absorbGlideRequests
import ru.telvolin.books.multicard.ui.searchContent.SearchContentApi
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
 * The absorber only decorates the loaded list, while loadPainter is shared by the placeholder and
 * loaded lists.
 */
@Composable
internal fun SearchContentPhone(
    status: PagingStateUI<List<VerticalCatalogUIEntity.Data>>,
    searchContentApi: SearchContentApi,
    coverType: CoverType,
    absorber: GlideAbsorbController,
    loadPainter: @Composable (imageUrl: String) -> LoadingPainter,
) {
    // Any state not matched by the four branches falls to else and draws nothing.
    when (status) {
        is PagingStateUI.Init -> CatalogAccessVertical(
            list = List(10) {
                // This mapping runs inside the List builder, once for each of the ten
                // placeholders, so all of them get the same type. MIX has no content type of its
                // own and is shown as BOOK.
                val type = when (coverType) {
                    CoverType.BOOK, CoverType.MIX -> ContentTypeUIEntity.BOOK
                    CoverType.AUDIO -> ContentTypeUIEntity.AUDIO
                    CoverType.PRESS -> ContentTypeUIEntity.PRESS
                    CoverType.COMICS -> ContentTypeUIEntity.COMICS
                    CoverType.PODCAST -> ContentTypeUIEntity.PODCAST
                }
                // No loadMore is passed for placeholders, so only the loaded list requests further
                // pages through onPageScrolled.
                VerticalCatalogUIEntity.Placeholder(type)
            },
            loadPainter = loadPainter,
        )
        is PagingStateUI.Loaded -> CatalogAccessVertical(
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
        is PagingStateUI.Empty -> FilterEmptyScreenPhone(modifier = Modifier.fillMaxSize())
        else -> Unit
    }
}
