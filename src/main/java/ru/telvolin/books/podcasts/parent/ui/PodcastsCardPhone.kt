/*
 * Builds the phone layout of a podcast card by handing PodcastsBaseCardScreen a header lambda and
 * a body lambda, along with the scroll state, the header height holder and the card state. The
 * header draws PodcastsCardHeader. The body fills the lazy list through podcastsSheet using the
 * selected tab index and the episode list state. Clicks from both parts go straight to
 * CommonPodcastApi method references.
 */
package ru.telvolin.books.podcasts.parent.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import ru.telvolin.books.core.manager.bookCoverPainter
import ru.telvolin.books.core.manager.image.GlideRequestsAbsorberImpl
import ru.telvolin.books.core.manager.image.absorbGlideRequests
import ru.telvolin.books.podcasts.di.api.CommonPodcastApi
import ru.telvolin.books.podcasts.parent.ppc.providers.PodcastsEpisodeListState
import ru.telvolin.books.podcasts.parent.sheet.podcastsSheet
import ru.telvolin.books.podcasts.parent.ui.entity.PodcastsCardUiState
import ru.telvolin.books.ui.compose.entity.IconBlockType
import ru.telvolin.books.ui.compose.ui.LoadingPainter

/**
 * Карточка подкаста на телефоне: шапка и лента с содержимым подкаста в LazyListScope.
 *
 * Glide-запросы экрана поглощаются через [absorber].
 */
@Composable
internal fun PodcastsCardPhone(
    absorber: GlideRequestsAbsorberImpl,
    cardState: PodcastsCardUiState,
    episodesState: PodcastsEpisodeListState,
    scrollState: LazyListState,
    headerHeightPx: MutableState<Int>,
    currentIndex: Int,
    commonPodcastApi: CommonPodcastApi,
    imageLoader: @Composable (String, IconBlockType?) -> LoadingPainter,
) {
    // The same absorber is attached to the screen modifier and passed to the sheet as
    // requestTracker, so both take the same object. The header loads covers with bookCoverPainter,
    // while only the body uses the imageLoader parameter.
    PodcastsBaseCardScreen(
        modifier = Modifier
            .absorbGlideRequests(absorber),
        scrollState = scrollState,
        headerHeightPx = headerHeightPx,
        cardState = cardState,
        commonPodcastApi = commonPodcastApi,
        header = { card ->
            PodcastsCardHeader(
                card = card,
                onAuthorsClick = commonPodcastApi::onAllAuthorsClick,
                imageLoader = @Composable { url -> bookCoverPainter(url) },
            )
        },
        body = { modifier, cardUiEntity ->
            podcastsSheet(
                data = cardUiEntity,
                requestTracker = absorber,
                selectedTab = currentIndex,
                episodesState = episodesState,
                modifier = modifier,
                imageLoader = imageLoader,
                onListenClick = commonPodcastApi::onListenClick,
                onSelectTab = commonPodcastApi::onSelectTab,
                onWishClick = commonPodcastApi::onWishClick,
            )
        },
    )
}
