/*
 * Builds the tablet layout of a podcast card: a square header size is computed from the smaller
 * screen side minus padding that depends on orientation, then passed with the scroll and
 * header-height state to PodcastsBaseCardTabletScreen. The header slot draws the card header with
 * covers from bookCoverPainter, and the body slot renders the sheet with tabs and episodes. Clicks
 * in both slots go straight to CommonPodcastApi. The same absorber both tracks Glide requests
 * through the screen modifier and is handed to the sheet.
 */
package ru.telvolin.books.podcasts.parent.ui

import android.content.res.Configuration
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import kotlin.math.min
import ru.telvolin.books.core.manager.bookCoverPainter
import ru.telvolin.books.core.manager.image.GlideRequestsAbsorberImpl
import ru.telvolin.books.core.manager.image.absorbGlideRequests
import ru.telvolin.books.podcasts.di.api.CommonPodcastApi
import ru.telvolin.books.podcasts.parent.ppc.providers.PodcastsEpisodeListState
import ru.telvolin.books.podcasts.parent.sheet.podcastsSheet
import ru.telvolin.books.podcasts.parent.ui.entity.PodcastsCardUiState
import ru.telvolin.books.ui.compose.entity.IconBlockType
import ru.telvolin.books.ui.compose.ui.LoadingPainter

@Composable
internal fun PodcastsCardTablet(
    absorber: GlideRequestsAbsorberImpl,
    cardState: PodcastsCardUiState,
    scrollState: LazyListState,
    headerHeightPx: MutableState<Int>,
    currentIndex: Int,
    commonPodcastApi: CommonPodcastApi,
    episodesState: PodcastsEpisodeListState,
    imageLoader: @Composable (content: String, placeHolder: IconBlockType?) -> LoadingPainter,
) {
    // Used as the remember key, so the header size is recomputed whenever the configuration
    // changes, such as on rotation.
    val configuration = LocalConfiguration.current

    /** определяем размеры шторки */
    val horizontalPadding = horizontalPaddingSheet()

    /** квадратный размер для хэдера шторки плеера */
    val headerHeight = remember(configuration) {
        // Taking the smaller side keeps the square within both dimensions: on 800x1280 dp in
        // portrait, 800 - 2*80 gives 640 dp, and on 1280x800 dp in landscape, 800 - 2*40 gives 720
        // dp.
        val minSize = min(configuration.screenWidthDp, configuration.screenHeightDp).dp
        minSize - (horizontalPadding * 2).dp
    }

    // The square header size is passed as the width, so the sheet is as wide as the header is
    // tall.
    PodcastsBaseCardTabletScreen(
        modifier = Modifier.absorbGlideRequests(absorber),
        scrollState = scrollState,
        width = headerHeight,
        headerHeightPx = headerHeightPx,
        cardState = cardState,
        commonPodcastApi = commonPodcastApi,
        header = { card ->
            PodcastsCardHeader(
                card = card,
                onAuthorsClick = { commonPodcastApi.onAllAuthorsClick() },
                imageLoader = { bookCover ->
                    bookCoverPainter(url = bookCover)
                }
            )
        },
        body = { headerModifier, card ->
            podcastsSheet(
                modifier = headerModifier,
                data = card,
                requestTracker = absorber,
                selectedTab = currentIndex,
                episodesState = episodesState,
                imageLoader = imageLoader,
                onListenClick = {
                    commonPodcastApi.onListenClick()
                },
                onSelectTab = { tabPosition ->
                    commonPodcastApi.onSelectTab(tabPosition)
                },
                onWishClick = { isInWishList ->
                    commonPodcastApi.onWishClick(isInWishList)
                },
            )
        },
    )
}

/**
 * Returns a bare number of dp for one side: 80 in portrait and 40 in every other orientation;
 * callers double it and convert it with dp.
 */
@Composable
internal fun horizontalPaddingSheet() = if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_PORTRAIT) 80 else 40
