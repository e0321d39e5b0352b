/*
 * Draws the tablet top-genre feed screen by switching on the paging status held in
 * TopGenreFeedData. Init shows a skeleton, while Empty and Error share one error screen with retry
 * and offline-reading actions. Loaded wraps a lazy feed body in a collapsing toolbar with swipe
 * refresh, coloured from the feed data. The body picks one widget per item type, shares one Glide
 * request absorber across every cover painter it passes, and requests the next page through the
 * list's scroll state. Screen-level actions go to TopGenreUiEvents, while item clicks use
 * callbacks carried by the item data itself.
 */
package ru.telvolin.books.feed.ui.feed.genre.state

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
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
import ru.telvolin.books.compilation.ui.CompilationCarousel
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
import ru.telvolin.books.feed.components.tablet.PremiumWidgetTablet
import ru.telvolin.books.feed.entity.TopGenreFeedData
import ru.telvolin.books.feed.entity.TopGenreFeedItemData
import ru.telvolin.books.feed.ui.feed.genre.SkeletonWidget
import ru.telvolin.books.feed.ui.feed.genre.TopGenreUiEvents
import ru.telvolin.books.feed.ui.feed.genre.toSystemBarBackground
import ru.telvolin.books.feed.ui.widget.TopGenreCollapsingToolbarWithSwipeRefresh
import ru.telvolin.books.feed.ui.widget.tablet.ImportantBookWidgetTablet
import ru.telvolin.books.ui.compose.carousel.horizontal.CarouselAccessHorizontal
import ru.telvolin.books.ui.compose.entity.HorizontalCarouselUIEntity
import ru.telvolin.books.ui.compose.ext.SetStatusBarColor
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.CollectionBackgroundWidget
import ru.telvolin.books.ui.compose.ui.tablet.CollectionSelectedWidgetTablet
import ru.telvolin.books.ui.compose.utils.Scrolled
import ru.telvolin.books.ui.ext.evaluateWidth
import ru.telvolin.books.ui.utils.parseColor

@Composable
fun PagingStateUITablet(
    state: TopGenreFeedData,
    isRefreshing: Boolean,
    topGenreUiEvents: TopGenreUiEvents
) {
    // Any status other than the four matched below falls into the empty else branch and draws
    // nothing.
    when (val status = state.status) {
        is PagingState.Init -> SkeletonWidget()
        is PagingState.Empty -> {
            // Empty carries no error object, so a generic UNKNOWN type is passed; the scroll
            // modifier lets the error content scroll when it is taller than the screen.
            ErrorScreenRepeatWithOffline(
                modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
                networkErrorType = NetworkErrorType.UNKNOWN(),
                onClickRepeat = topGenreUiEvents::onRepeatClick,
                onClickReadOffline = topGenreUiEvents::onReadOfflineClick
            )
        }
        is PagingState.Error -> {
            // Same screen and callbacks as Empty, but the error type comes from the status's own
            // error, so the message can reflect the failure kind.
            ErrorScreenRepeatWithOffline(
                modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
                networkErrorType = status.error.toErrorType(),
                onClickRepeat = topGenreUiEvents::onRepeatClick,
                onClickReadOffline = topGenreUiEvents::onReadOfflineClick
            )
        }
        is PagingState.Loaded -> {
            // The lambda supplies backgroundSecondary as the fallback colour that parseColor uses
            // for the feed's background string.
            val backgroundColor = parseColor(state.backgroundColor) {
                LibraryTheme.colors.backgroundSecondary
            }
            // The system bar colour depends on both the loaded status and the resolved background,
            // so it is computed after backgroundColor.
            val systemBarBackground = status.toSystemBarBackground(backgroundColor)

            SetStatusBarColor(systemBarBackground)
            // The toolbar receives the same backgroundColor as the status bar, so both stay
            // matched.
            TopGenreCollapsingToolbarWithSwipeRefresh(
                title = state.title,
                description = state.description,
                backgroundColor = backgroundColor,
                textColor = if (state.isBackgroundColorFromBackend) {
                    LibraryTheme.colors.greyscale0
                } else {
                    LibraryTheme.colors.textPrimary
                },
                painter = { topGenreCoverPainter(state.imageUrl) },
                onBackPress = topGenreUiEvents::back,
                onRefresh = topGenreUiEvents::onRefresh,
                isRefreshing = isRefreshing
            ) {
                // Only the Loaded branch reaches the body, so status.data is the list of loaded
                // feed items.
                TopGenreFeedBody(list = status.data, events = topGenreUiEvents)
            }
        }
        else -> {}
    }
}

@Composable
private fun TopGenreFeedBody(
    list: List<TopGenreFeedItemData>,
    events: TopGenreUiEvents
) {
    val context = LocalContext.current
    // Remembered without keys, so one absorber lives for the whole time this body stays in
    // composition and is shared by the column modifier and every cover painter below.
    val absorber = remember { GlideRequestsAbsorberImpl(context, 11, AbsorberOrientation.MIXED) }
    val listState = rememberLazyListState()

    // Pagination is driven from the list state here rather than from item composition; each
    // trigger calls onNextPage.
    listState.Scrolled { events.onNextPage() }

    val verticalSpace = 40.dp
    val configuration = context.resources.configuration
    // With maxWidth fixed here, the padding below is half the leftover width: on an 800 dp wide
    // screen with a 600 dp maxWidth, each side gets 100 dp.
    val maxWidth = configuration.evaluateWidth(20.dp)
    // Side padding that centers content of maxWidth on the screen
    val paddingHorizontal = remember(configuration) { (configuration.screenWidthDp.dp - maxWidth) / 2 }

    // Items sit 40 dp apart, with 36 dp above the first and 42 dp below the last; the absorber
    // modifier attaches the shared Glide tracker to this column.
    LazyColumn(
        modifier = Modifier
            .absorbGlideRequests(absorber)
            .fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(top = 36.dp, bottom = 42.dp),
        verticalArrangement = Arrangement.spacedBy(verticalSpace)
    ) {
        // Each item is dispatched by its concrete type; types not matched here fall to an empty
        // branch and take no content.
        items(list) { data ->
            when (data) {
                is TopGenreFeedItemData.Collection -> {
                    // Carousels run edge to edge with no horizontal padding, unlike the selected
                    // collection, important book and premium banner, which are centred.
                    CarouselAccessHorizontal(
                        horizontalCarouselUIEntity = HorizontalCarouselUIEntity.Data(
                            horizontalListUI = data.entities,
                            title = data.title,
                            onAllClick = data.onAllClick
                        ),
                        loadPainter = { bookCoverPainter(it, tracker = absorber) }
                    )
                }
                is TopGenreFeedItemData.CollectionBackground -> {
                    // Like the plain carousel, this widget takes the full width, and its cover
                    // loads go through the shared absorber.
                    CollectionBackgroundWidget(
                        horizontalListUI = data.entities,
                        loadPainter = { bookCoverPainter(it, tracker = absorber) },
                        title = data.name,
                        skins = data.skinsUI,
                        onClickAll = data.onAllClick
                    )
                }
                is TopGenreFeedItemData.CollectionSelected -> {
                    // Gets both the centring padding and maxWidth, so its content width matches
                    // the other centred widgets.
                    CollectionSelectedWidgetTablet(
                        modifier = Modifier.padding(horizontal = paddingHorizontal),
                        width = maxWidth,
                        items = data.entities,
                        title = data.title,
                        loadPainter = { bookCoverPainter(it, tracker = absorber) }
                    )
                }
                is TopGenreFeedItemData.Compilation -> {
                    // The carousel reports a clicked id; the compilation only opens its full list
                    val onAllClick = remember(data) { { it: String -> data.onAllClick() } }
                    // The cover URL is nullable here, so orEmpty turns it into a non-null string
                    // before loading through the shared absorber.
                    CompilationCarousel(
                        title = data.title,
                        itemList = data.itemList,
                        onAllClick = onAllClick
                    ) { imageUrl -> loadCollectionsCover(imageUrl.orEmpty(), absorber) }
                }
                is TopGenreFeedItemData.ImportantBook -> {
                    // Centred with the same horizontal padding, and its painter receives each
                    // content item to load a cover through the absorber.
                    ImportantBookWidgetTablet(
                        modifier = Modifier.padding(horizontal = paddingHorizontal),
                        title = data.title,
                        description = data.description,
                        content = data.content,
                        painter = { dailyContent ->
                            bookCoverPainter(dailyContent, tracker = absorber)
                        }
                    )
                }
                is TopGenreFeedItemData.PremiumBanner -> {
                    // The banner's click goes to the item's own onClick callback, not to
                    // TopGenreUiEvents.
                    PremiumWidgetTablet(
                        modifier = Modifier.padding(horizontal = paddingHorizontal),
                        title = data.title,
                        description1 = data.description1,
                        description2 = data.description2,
                        buttonText = data.buttonText,
                        skins = data.skins,
                        onClick = data.onClick
                    )
                }
                else -> {}
            }
        }
    }
}

private val DEFAULT_TABLET_PADDING = 100.dp
