/*
 * Tablet version of the series list that chooses its content from the paging state. Init shows 30
 * placeholder cards whose content type comes from the cover type, and Loaded passes the series to
 * the tablet vertical list with onPageScrolled as its paging callback. Error shows the same retry
 * and read-offline screen as the phone list, wired to seriesCardApi. Empty shows the tablet empty
 * screen, padded by 20 dp on every side before it fills the available space. The absorber modifier
 * is attached only to the two list branches.
 */
package ru.telvolin.books.series.ui.state

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.telvolin.books.core.manager.image.GlideRequestsAbsorber
import ru.telvolin.books.core.manager.image.absorbGlideRequests
import ru.telvolin.books.series.entity.SeriesUiEntity
import ru.telvolin.books.series.ui.SeriesCardApi
import ru.telvolin.books.series.ui.tablet.SeriesVerticalTablet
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
 * Parameter order differs from SeriesListPhone, with loadPainter before absorber, so callers that
 * pass arguments by position cannot simply reuse a phone call.
 */
@Composable
fun SeriesListTablet(
    status: PagingStateUI<List<SeriesUiEntity>>,
    seriesCardApi: SeriesCardApi,
    coverType: CoverType,
    loadPainter: @Composable (String) -> LoadingPainter,
    absorber: GlideRequestsAbsorber,
) {
    when (status) {
        is PagingStateUI.Init -> {
            // Placeholder cards shown until the first page arrives
            val initViewModels = MutableList(30) {
                // This mapping is repeated for each of the 30 items and gives the same value each
                // time. Because the when has no else branch, a new CoverType must be added here or
                // compilation fails.
                val contentCoverVertical: ContentTypeUIEntity = when (coverType) {
                    // MIX falls back to BOOK placeholders, just as in the phone list.
                    CoverType.BOOK, CoverType.MIX -> ContentTypeUIEntity.BOOK
                    CoverType.AUDIO -> ContentTypeUIEntity.AUDIO
                    CoverType.PRESS -> ContentTypeUIEntity.PRESS
                    CoverType.COMICS -> ContentTypeUIEntity.COMICS
                    CoverType.PODCAST -> ContentTypeUIEntity.PODCAST
                }
                VerticalCatalogUIEntity.Placeholder(
                    contentCoverVertical
                )
            }

            // The tablet catalog list draws the placeholders while no series data exists yet.
            CatalogAccessVerticalTablet(
                modifier = Modifier.absorbGlideRequests(absorber),
                list = initViewModels,
                loadPainter = loadPainter
            )
        }

        is PagingStateUI.Loaded -> {
            // Further pages are requested through onPageScrolled and come back as a new Loaded
            // state.
            SeriesVerticalTablet(
                modifier = Modifier.absorbGlideRequests(absorber),
                list = status.data,
                loadPainter = loadPainter,
                loadMore = seriesCardApi::onPageScrolled
            )
        }

        is PagingStateUI.Error -> {
            // This is the same error screen and callback wiring as the phone list, and only the
            // empty branch below differs by device.
            ErrorScreenRepeatUI(
                networkErrorType = status.error.toErrorTypeUI(),
                onClickRepeat = seriesCardApi::onRepeatClick,
                onClickReadOffline = seriesCardApi::onReadOfflineClick,
            )
        }

        is PagingStateUI.Empty -> FilterEmptyScreenTablet(
            modifier = Modifier
                .padding(20.dp)
                .fillMaxSize()
        )
    }
}
