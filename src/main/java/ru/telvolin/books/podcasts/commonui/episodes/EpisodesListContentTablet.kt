/*
 * Renders the tablet episode list by turning each paging state into one screen: a placeholder list
 * while initializing, the loaded catalog with paging, an error screen with retry and offline
 * actions, or an empty-filter screen. User actions go straight to EpisodesListContentApi through
 * method references. This composable keeps no state of its own and redraws whenever the caller
 * passes a new status.
 */
package ru.telvolin.books.podcasts.commonui.episodes

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.telvolin.books.core.manager.image.GlideAbsorbController
import ru.telvolin.books.core.manager.image.absorbGlideRequests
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
 * loadPainter goes to both catalog branches, but the error and empty screens never receive it.
 */
@Composable
internal fun EpisodesListContentTablet(
    status: PagingStateUI<List<VerticalCatalogUIEntity.Data>>,
    episodesListContentApi: EpisodesListContentApi,
    coverType: CoverType,
    absorber: GlideAbsorbController,
    loadPainter: @Composable (painterName: String) -> LoadingPainter,
) {
    // Only the Loaded branch gets the absorber modifier and a loadMore callback, so scrolling the
    // placeholders never asks for another page.
    when (status) {
        is PagingStateUI.Init -> CatalogAccessVerticalTablet(
            list = List(size = 30) {
                // All thirty placeholders share one content type, which is derived from coverType,
                // so the skeleton matches the expected cover style.
                VerticalCatalogUIEntity.Placeholder(
                    contentType = when (coverType) {
                        // MIX has no content type of its own, so a mixed cover falls back to book
                        // placeholders.
                        CoverType.BOOK, CoverType.MIX -> ContentTypeUIEntity.BOOK
                        CoverType.AUDIO -> ContentTypeUIEntity.AUDIO
                        CoverType.PRESS -> ContentTypeUIEntity.PRESS
                        CoverType.COMICS -> ContentTypeUIEntity.COMICS
                        CoverType.PODCAST -> ContentTypeUIEntity.PODCAST
                    },
                )
            },
            loadPainter = loadPainter,
        )
        is PagingStateUI.Loaded -> CatalogAccessVerticalTablet(
            modifier = Modifier.absorbGlideRequests(absorber),
            list = status.data,
            loadPainter = loadPainter,
            loadMore = episodesListContentApi::onPageScrolled,
        )
        is PagingStateUI.Error -> ErrorScreenRepeatUI(
            networkErrorType = status.error.toErrorTypeUI(),
            onClickRepeat = episodesListContentApi::onRepeatClick,
            onClickReadOffline = episodesListContentApi::onReadOfflineClick,
        )
        is PagingStateUI.Empty -> FilterEmptyScreenTablet(
            modifier = Modifier
                .padding(20.dp)
                .fillMaxSize(),
        )
    }
}
