/*
 * Renders the top-genre feed screen by switching on the paging status of a TopGenreFeedData. It
 * shows a skeleton while initializing, an error screen with retry and offline reading when the
 * result is empty or failed, and, once loaded, a collapsing toolbar with swipe refresh wrapped
 * around the feed list. The loaded branch colors the status bar and toolbar from the parsed
 * background color and hands the loaded items to TopGenreFeedBody. That body lays items out in one
 * lazy column, requests the next page through the events object while scrolling, and sends cover
 * image requests through one shared Glide request absorber.
 */
package ru.telvolin.books.feed.ui.feed.genre.state

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import ru.telvolin.books.core.manager.bookCoverPainter
import ru.telvolin.books.core.manager.image.AbsorberOrientation
import ru.telvolin.books.core.manager.image.GlideRequestsAbsorberImpl
import ru.telvolin.books.core.manager.image.absorbGlideRequests
import ru.telvolin.books.core.manager.loadCollectionsCover
import ru.telvolin.books.core.manager.topGenreCoverPainter
import ru.telvolin.books.core.utils.ErrorScreenRepeatWithOffline
import ru.telvolin.books.core.utils.NetworkErrorType
import ru.telvolin.books.core.utils.pagination.PagingState
import ru.telvolin.books.core.utils.toErrorType
import ru.telvolin.books.feed.entity.TopGenreFeedData
import ru.telvolin.books.feed.entity.TopGenreFeedItemData
import ru.telvolin.books.feed.ui.feed.genre.SkeletonWidget
import ru.telvolin.books.feed.ui.feed.genre.TopGenreUiEvents
import ru.telvolin.books.feed.ui.feed.genre.toSystemBarBackground
import ru.telvolin.books.feed.ui.widget.ImportantBookWidget
import ru.telvolin.books.feed.ui.widget.TopGenreCollapsingToolbarWithSwipeRefresh
import ru.telvolin.books.feed.components.PremiumWidget
import ru.telvolin.books.compilation.ui.CompilationCarousel
import ru.telvolin.books.ui.compose.carousel.horizontal.CarouselAccessHorizontal
import ru.telvolin.books.ui.compose.entity.HorizontalCarouselUIEntity
import ru.telvolin.books.ui.compose.ui.CollectionBackgroundWidget
import ru.telvolin.books.ui.compose.ui.CollectionSelectedWidget
import ru.telvolin.books.ui.compose.ext.SetStatusBarColor
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.Scrolled
import ru.telvolin.books.ui.compose.utils.padding.tabletPadding
import ru.telvolin.books.ui.compose.utils.padding.toTablet
import ru.telvolin.books.ui.utils.parseColor

/**
 * Horizontal padding for the premium banner, passed through toTablet together with 0.dp before it
 * reaches tabletPadding.
 */
private val DEFAULT_TABLET_PADDING = 100.dp

@Suppress("LongMethod")
@Composable
fun PagingStateUI(
    state: TopGenreFeedData,
    isRefreshing: Boolean,
    topGenreUiEvents: TopGenreUiEvents
) {
    // Binding status to a val lets the smart cast expose status.error and status.data in the
    // branches below.
    when (val status = state.status) {
        is PagingState.Init -> {
            SkeletonWidget()
        }

        is PagingState.Empty -> {
            // Empty has no error object of its own, so it reuses the error screen with an UNKNOWN
            // network error type. verticalScroll lets the full-size screen scroll.
            ErrorScreenRepeatWithOffline(
                modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
                networkErrorType = NetworkErrorType.UNKNOWN(),
                onClickRepeat = topGenreUiEvents::onRepeatClick,
                onClickReadOffline = topGenreUiEvents::onReadOfflineClick
            )
        }

        is PagingState.Error -> {
            // The carried error is converted to a NetworkErrorType, which the error screen
            // receives in place of the UNKNOWN type used for Empty.
            ErrorScreenRepeatWithOffline(
                modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
                networkErrorType = status.error.toErrorType(),
                onClickRepeat = topGenreUiEvents::onRepeatClick,
                onClickReadOffline = topGenreUiEvents::onReadOfflineClick
            )
        }

        is PagingState.Loaded -> {
            // The backend color string is parsed, with the theme's secondary background passed as
            // the fallback lambda.
            val backgroundColor =
                parseColor(state.backgroundColor) { LibraryTheme.colors.backgroundSecondary }

            // The status bar color is derived from the status together with the resolved
            // background color.
            SetStatusBarColor(state.status.toSystemBarBackground(backgroundColor))

            val title = state.title
            val description = state.description

            // The flag selects the title color. Backend backgrounds get greyscale0, and any other
            // case gets the theme's primary text color.
            val titleColor = if (state.isBackgroundColorFromBackend) {
                LibraryTheme.colors.greyscale0
            } else {
                LibraryTheme.colors.textPrimary
            }

            // The swipe refresh state comes from isRefreshing, so a refresh keeps this Loaded
            // content in place rather than switching to the skeleton.
            TopGenreCollapsingToolbarWithSwipeRefresh(
                title = title,
                description = description,
                backgroundColor = backgroundColor,
                textColor = titleColor,
                painter = { topGenreCoverPainter(state.imageUrl) },
                onBackPress = topGenreUiEvents::back,
                isRefreshing = isRefreshing,
                onRefresh = topGenreUiEvents::onRefresh,
                body = { TopGenreFeedBody(status.data, topGenreUiEvents) }
            )
        }

        else -> Unit
    }
}

@Composable
private fun TopGenreFeedBody(list: List<TopGenreFeedItemData>, events: TopGenreUiEvents) {
    val context = LocalContext.current
    // remember keeps one absorber across recompositions, so every item shares a single request
    // limit of 7 in MIXED orientation. Without remember, a new absorber would be built on every
    // recomposition.
    val absorber =
        remember {
            GlideRequestsAbsorberImpl(
                context,
                requestsLimit = 7,
                absorberOrientation = AbsorberOrientation.MIXED
            )
        }

    val listState = rememberLazyListState()

    // Scrolled watches this list state and calls loadMore, which forwards to onNextPage. Whether
    // repeated calls are ignored depends on the events implementation.
    listState.Scrolled(
        loadMore = {
            events.onNextPage()
        }
    )

    // absorbGlideRequests ties the shared absorber to this column, and the image painters below
    // report to the same absorber as their tracker.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .absorbGlideRequests(absorber),
        state = listState,
        contentPadding = PaddingValues(top = 36.dp, bottom = 42.dp),
        verticalArrangement = Arrangement.spacedBy(40.dp)
    ) {
        // No key is given, so items are tracked by position. Each subtype maps to its own widget,
        // and any other subtype renders nothing.
        items(list) { item ->
            when (item) {
                is TopGenreFeedItemData.Collection -> {
                    CarouselAccessHorizontal(
                        horizontalCarouselUIEntity = HorizontalCarouselUIEntity.Data(
                            horizontalListUI = item.entities,
                            title = item.title,
                            onAllClick = item.onAllClick
                        ),
                        loadPainter = { bookCoverPainter(it, tracker = absorber) }
                    )
                }

                is TopGenreFeedItemData.CollectionBackground -> {
                    CollectionBackgroundWidget(
                        horizontalListUI = item.entities,
                        title = item.name,
                        skins = item.skinsUI,
                        loadPainter = { bookCoverPainter(it, tracker = absorber) },
                        onClickAll = item.onAllClick
                    )
                }

                is TopGenreFeedItemData.CollectionSelected -> {
                    CollectionSelectedWidget(
                        title = item.title,
                        items = item.entities,
                        loadPainter = { bookCoverPainter(it, tracker = absorber) }
                    )
                }

                is TopGenreFeedItemData.Compilation -> {
                    // remember(item) keeps the same lambda while the item is unchanged. The String
                    // passed by the carousel is ignored, and item.onAllClick is called.
                    val clickAll = remember(item) {
                        { it: String -> item.onAllClick() }
                    }
                    // Compilation covers go through loadCollectionsCover, not bookCoverPainter,
                    // but they still share the same absorber.
                    CompilationCarousel(
                        title = item.title,
                        itemList = item.itemList,
                        onAllClick = clickAll,
                        loadPainter = { imageUrl -> loadCollectionsCover(imageUrl.orEmpty(), absorber) }
                    )
                }

                is TopGenreFeedItemData.PremiumBanner -> {
                    // This is the only branch whose widget is given no image painter, so it passes
                    // nothing to the absorber. It is also the only one with tablet padding.
                    PremiumWidget(
                        modifier = Modifier.tabletPadding(horizontal = DEFAULT_TABLET_PADDING.toTablet(0.dp)),
                        title = item.title,
                        description1 = item.description1,
                        description2 = item.description2,
                        buttonText = item.buttonText,
                        skins = item.skins,
                        onClick = item.onClick
                    )
                }

                is TopGenreFeedItemData.ImportantBook -> {
                    // Important book covers reuse the shared absorber through bookCoverPainter,
                    // the same as the collection widgets.
                    ImportantBookWidget(
                        title = item.title,
                        description = item.description,
                        content = item.content,
                        painter = { bookCoverPainter(it, tracker = absorber) }
                    )
                }
                else -> Unit
            }
        }
    }
}
