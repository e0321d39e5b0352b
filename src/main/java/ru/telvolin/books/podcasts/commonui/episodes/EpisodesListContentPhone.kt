/*
 * Draws the phone layout of an episode list from its paging state. While initializing it shows ten
 * placeholders. Once loaded it shows a vertical catalog whose loadMore callback asks the API for
 * the next page. An error shows a repeat screen and an empty result shows the empty-filter screen.
 * Any other state draws nothing.
 */
package ru.telvolin.books.podcasts.commonui.episodes

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.telvolin.books.core.manager.image.GlideAbsorbController
import ru.telvolin.books.core.manager.image.absorbGlideRequests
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
internal fun EpisodesListContentPhone(
    status: PagingStateUI<List<VerticalCatalogUIEntity.Data>>,
    episodesListContentApi: EpisodesListContentApi,
    coverType: CoverType,
    absorber: GlideAbsorbController,
    loadPainter: @Composable (String) -> LoadingPainter
) {
    when (status) {
        is PagingStateUI.Init -> {
            // The placeholders' content type follows the cover type, and MIX has no content type
            // of its own, so it is shown as BOOK.
            val initList = List(10) {
                VerticalCatalogUIEntity.Placeholder(
                    when (coverType) {
                        CoverType.BOOK, CoverType.MIX -> ContentTypeUIEntity.BOOK
                        CoverType.AUDIO -> ContentTypeUIEntity.AUDIO
                        CoverType.PRESS -> ContentTypeUIEntity.PRESS
                        CoverType.COMICS -> ContentTypeUIEntity.COMICS
                        CoverType.PODCAST -> ContentTypeUIEntity.PODCAST
                    }
                )
            }
            CatalogAccessVertical(
                list = initList,
                loadPainter = loadPainter,
            )
        }

        is PagingStateUI.Loaded -> {
            // Only the loaded list gets the Glide absorber modifier and the paging callback; the
            // placeholder list gets neither.
            CatalogAccessVertical(
                list = status.data,
                loadPainter = loadPainter,
                loadMore = {
                    episodesListContentApi.onPageScrolled()
                },
                modifier = Modifier.absorbGlideRequests(absorber)
            )
        }

        is PagingStateUI.Error ->
            ErrorScreenRepeatUI(
                networkErrorType = status.error.toErrorTypeUI(),
                onClickRepeat = episodesListContentApi::onRepeatClick,
                onClickReadOffline = episodesListContentApi::onReadOfflineClick
            )

        is PagingStateUI.Empty -> {
            // Fills the whole available area, unlike the list branches, which pass no size
            // modifier.
            FilterEmptyScreenPhone(
                modifier = Modifier.fillMaxSize()
            )
        }

        else -> {}
    }
}
