package ru.telvolin.books.feed.ui.feed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.telvolin.books.core.utils.pagination.PagingState
import ru.telvolin.books.feed.entity.FeedModel
import ru.telvolin.books.feed.entity.FeedScreenType
import ru.telvolin.books.feed.entity.MainBannerData
import ru.telvolin.books.ui.compose.common.ByDeviceOrientation
import ru.telvolin.books.ui.compose.common.swiperefresh.MtsSwipeRefresh
import ru.telvolin.books.ui.compose.common.swiperefresh.TextCollapsingToolbarWithSwipeRefresh
import ru.telvolin.books.ui.compose.theme.LibraryTheme

/**
 * The when has no else branch, so adding a FeedScreenType subtype stops compilation until it is
 * given a path here.
 */
internal fun FeedScreenType.mapToEvent(): String = when (this) {
    is FeedScreenType.All -> "/lenta"
    is FeedScreenType.Audio -> "/audio"
    is FeedScreenType.Book -> "/books"
    is FeedScreenType.Exclusive -> "/exclusive"
    is FeedScreenType.Originals -> "/originals"
    is FeedScreenType.Free -> "/besplatno"
    is FeedScreenType.Press -> "/pressa"
    is FeedScreenType.Comics -> "/comics"
    is FeedScreenType.Episode -> "/podcast"
    is FeedScreenType.Podcast -> "/podcast/episode"
}

@OptIn(
    ExperimentalFoundationApi::class,
    ExperimentalMaterialApi::class
)
/**
 * Screen for a single feed type. Both layouts get the same collapsing toolbar titled by type, with
 * back navigation and pull to refresh; only the paging content differs.
 */
@Composable
internal fun FeedScreenOtherWindow(
    type: FeedScreenType,
    isRefreshing: Boolean,
    state: PagingState<List<FeedModel>>,
    events: FeedUiEvents
) {
    // компонент обертка для адаптации экрана под разную ориентацию и размер экрана
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .fillMaxSize()
    ) {
        ByDeviceOrientation(
            // семейство планшетов
            tablet = {
                TextCollapsingToolbarWithSwipeRefresh(
                    title = type.title,
                    isRefreshing = isRefreshing,
                    backBackGround = LibraryTheme.colors.backgroundPrimary,
                    onBackClickable = true,
                    onBackPressed = events::back,
                    onRefresh = events::onRefresh
                ) {
                    PagingStateUiTablet(state, events)
                }
            },
            // семейство телефонов
            smartphone = {
                TextCollapsingToolbarWithSwipeRefresh(
                    title = type.title,
                    isRefreshing = isRefreshing,
                    backBackGround = LibraryTheme.colors.backgroundPrimary,
                    onBackClickable = true,
                    onBackPressed = events::back,
                    onRefresh = events::onRefresh
                ) {
                    PagingStateUi(state, events)
                }
            }
        )
    }
}

@OptIn(
    ExperimentalFoundationApi::class,
    ExperimentalMaterialApi::class
)
/**
 * Screen for the main feed. It has no toolbar or back action, and it hands the banner data to the
 * content. isIvanKupalaDate defaults to false, so callers that omit it pass false to both layouts.
 */
@Composable
internal fun FeedScreenAllWindow(
    isRefreshing: Boolean,
    state: PagingState<List<FeedModel>>,
    events: FeedUiEvents,
    bannerInfo: MainBannerData,
    isIvanKupalaDate: Boolean = false
) {
    // Refresh wraps the orientation switch, so one refreshing state and one onRefresh callback
    // serve both the tablet and the phone layout.
    MtsSwipeRefresh(
        // показывает вращающийся бублик при действии pull to refresh
        refreshing = isRefreshing,
        onRefresh = events::onRefresh
    ) {
        // компонент обертка для адаптации экрана под разную ориентацию и размер экрана
        ByDeviceOrientation(
            // семейство планшетов
            tablet = {
                PagingStateUiTablet(
                    state = state,
                    events = events,
                    bannerInfo = bannerInfo,
                    isIvanKupalaDate = isIvanKupalaDate
                )
            },
            // семейство телефонов
            smartphone = {
                PagingStateUi(
                    state = state,
                    events = events,
                    bannerInfo = bannerInfo,
                    isIvanKupalaDate = isIvanKupalaDate
                )
            }
        )
    }
}
