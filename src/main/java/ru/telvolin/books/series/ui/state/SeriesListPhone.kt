/*
 * Chooses what the phone series list shows from the current paging state, with one branch per
 * state. The first load shows a fixed grid of placeholder cards. A loaded page hands its series to
 * the vertical list, and scrolling there reports back through seriesCardApi. Errors show a screen
 * whose retry and offline buttons call back into seriesCardApi, and an empty result shows a
 * full-size empty screen. The absorber modifier is attached only to the placeholder and loaded
 * lists.
 */
package ru.telvolin.books.series.ui.state

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.telvolin.books.core.manager.image.GlideRequestsAbsorber
import ru.telvolin.books.core.manager.image.absorbGlideRequests
import ru.telvolin.books.series.entity.SeriesUiEntity
import ru.telvolin.books.series.ui.SeriesCardApi
import ru.telvolin.books.series.ui.SeriesVertical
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
fun SeriesListPhone(
    status: PagingStateUI<List<SeriesUiEntity>>,
    seriesCardApi: SeriesCardApi,
    coverType: CoverType,
    absorber: GlideRequestsAbsorber,
    loadPainter: @Composable (String) -> LoadingPainter,
) {
    when (status) {
        is PagingStateUI.Init -> {
            // Placeholder cards shown until the first page arrives
            val initViewModels = MutableList(30) {
                // The cover type is resolved inside the list builder, so all 30 placeholders get
                // the same content type. Because this when is used as a value without an else
                // branch, adding a new CoverType will not compile until it is mapped here.
                val contentCoverVertical = when (coverType) {
                    // MIX has no placeholder type of its own and falls back to BOOK, so a mixed
                    // catalog shows book-shaped placeholders.
                    CoverType.BOOK, CoverType.MIX -> ContentTypeUIEntity.BOOK
                    CoverType.AUDIO -> ContentTypeUIEntity.AUDIO
                    CoverType.PRESS -> ContentTypeUIEntity.PRESS
                    CoverType.COMICS -> ContentTypeUIEntity.COMICS
                    CoverType.PODCAST -> ContentTypeUIEntity.PODCAST
                }
                VerticalCatalogUIEntity.Placeholder(
                    contentCoverVertical,
                )
            }
            // The placeholders go to the general catalog list rather than SeriesVertical, since no
            // series data exists yet.
            CatalogAccessVertical(
                modifier = Modifier.absorbGlideRequests(absorber),
                list = initViewModels,
                loadPainter = loadPainter,
            )
        }

        is PagingStateUI.Loaded -> {
            // Scroll paging goes to onPageScrolled, so further pages arrive as new Loaded states
            // from outside this composable.
            SeriesVertical(
                list = status.data,
                loadPainter = loadPainter,
                modifier = Modifier.absorbGlideRequests(absorber),
                loadMore = seriesCardApi::onPageScrolled,
            )
        }

        is PagingStateUI.Error -> {
            // The error is converted to its UI type here, and both buttons call seriesCardApi
            // directly.
            ErrorScreenRepeatUI(
                networkErrorType = status.error.toErrorTypeUI(),
                onClickRepeat = seriesCardApi::onRepeatClick,
                onClickReadOffline = seriesCardApi::onReadOfflineClick,
            )
        }

        is PagingStateUI.Empty -> FilterEmptyScreenPhone(modifier = Modifier.fillMaxSize())
    }
}
