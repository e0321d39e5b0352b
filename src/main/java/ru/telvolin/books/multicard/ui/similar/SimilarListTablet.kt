/*
 * Renders the tablet version of a similar-items list from a paging state, using the tablet catalog
 * and tablet empty screen. While initialising it shows a 30-item placeholder skeleton, and once
 * loaded it shows the data with paging. Errors show a retry screen whose buttons call back into
 * SimilarListApi. States not listed in the when render nothing.
 */
package ru.telvolin.books.multicard.ui.similar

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

@Composable
internal fun SimilarListTablet(
    status: PagingStateUI<List<VerticalCatalogUIEntity.Data>>,
    collectionApi: SimilarListApi,
    coverType: CoverType,
    loadPainter: @Composable (String) -> LoadingPainter
) {

    when (status) {
        is PagingStateUI.Init -> {
            // The skeleton length is fixed at 30 and does not depend on how many results will
            // load.
            val contents = buildList(30) {
                repeat(30) {
                    this.add(
                        VerticalCatalogUIEntity.Placeholder(
                            when (coverType) {
                                // BOOK and MIX share the BOOK placeholder. Every other cover type
                                // maps to its matching content type, and the when must stay
                                // exhaustive to compile.
                                CoverType.BOOK, CoverType.MIX -> ContentTypeUIEntity.BOOK
                                CoverType.AUDIO -> ContentTypeUIEntity.AUDIO
                                CoverType.PRESS -> ContentTypeUIEntity.PRESS
                                CoverType.COMICS -> ContentTypeUIEntity.COMICS
                                CoverType.PODCAST -> ContentTypeUIEntity.PODCAST
                            }
                        )
                    )
                }
            }
            // Placeholders get no loadMore, so paging callbacks start only in the Loaded state.
            CatalogAccessVerticalTablet(
                list = contents,
                loadPainter = loadPainter
            )
        }

        is PagingStateUI.Loaded -> {
            // Shows loaded items, and onPageScrolled receives scroll events so more pages can be
            // requested.
            CatalogAccessVerticalTablet(
                list = status.data,
                loadPainter = loadPainter,
                loadMore = collectionApi::onPageScrolled
            )
        }

        is PagingStateUI.Error -> {
            // Uses the same error screen as the phone list, with retry and read-offline routed to
            // the API.
            ErrorScreenRepeatUI(
                networkErrorType = status.error.toErrorTypeUI(),
                onClickRepeat = collectionApi::onRepeatClick,
                onClickReadOffline = collectionApi::onReadOfflineClick)
        }

        is PagingStateUI.Empty -> {
            // Padding comes before fillMaxSize, so the empty screen fills the space left inside a
            // 20 dp inset on every side.
            FilterEmptyScreenTablet(
                modifier = Modifier.padding(20.dp).fillMaxSize()
            )
        }

        else -> {}
    }
}
