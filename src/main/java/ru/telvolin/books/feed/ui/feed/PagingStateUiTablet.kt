/*
 * Renders the tablet feed screen from a paging state: placeholder carousels at first load, a lazy
 * column of feed rows once data has loaded, and a retry-or-read-offline screen on error or an
 * empty result. PagingStateUiTablet chooses the branch. LoadedUi asks for the next page through
 * the list's scroll hook, puts at most one banner above the rows, and centers every row with
 * padding derived from the screen width. One image-request absorber is attached to the list and
 * passed to every row.
 */
package ru.telvolin.books.feed.ui.feed

import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.telvolin.books.core.manager.image.AbsorberOrientation
import ru.telvolin.books.core.manager.image.GlideRequestsAbsorberImpl
import ru.telvolin.books.core.manager.image.absorbGlideRequests
import ru.telvolin.books.core.utils.ErrorScreenRepeatWithOffline
import ru.telvolin.books.core.utils.NetworkErrorType
import ru.telvolin.books.core.utils.pagination.PagingState
import ru.telvolin.books.core.utils.toErrorType
import ru.telvolin.books.feed.entity.FeedModel
import ru.telvolin.books.feed.entity.MainBannerData
import ru.telvolin.books.ui.compose.carousel.horizontal.HorizontalCarousel
import ru.telvolin.books.ui.compose.entity.ContentCardHorizontalUIEntity
import ru.telvolin.books.ui.compose.entity.ContentTypeUIEntity
import ru.telvolin.books.ui.compose.entity.HorizontalCarouselUIEntity
import ru.telvolin.books.ui.compose.utils.Scrolled
import ru.telvolin.books.ui.ext.evaluateWidth
import ru.telvolin.books.ui.ext.getContext

internal val DEFAULT_TABLET_PADDING = 100.dp

@Composable
private fun LoadedUi(
    list: List<FeedModel>,
    feedUiEvents: FeedUiEvents,
    mainBannerData: MainBannerData?,
    isIvanKupalaSpecial: Boolean = false,
) {
    // This same state is handed to LazyColumn below, so the Scrolled hook watches this list's
    // scrolling and calls feedUiEvents.onNextPage from it.
    val state: LazyListState = rememberLazyListState()
    state.Scrolled { feedUiEvents.onNextPage() }
    val context: Context = getContext()
    // Remembered without keys, so one absorber is created when LoadedUi enters composition and is
    // reused by every later recomposition and every row.
    val absorber: GlideRequestsAbsorberImpl = remember { GlideRequestsAbsorberImpl(context, 38, AbsorberOrientation.MIXED) }
    val configuration: Configuration = LocalConfiguration.current
    // contentAllowedWidth is recalculated on each recomposition, while horizontalPadding below is
    // recalculated only when the configuration changes. For example, a 1280dp screen with 1000dp
    // allowed gives (1280 - 1000) / 2 = 140dp on each side.
    val contentAllowedWidth: Dp = configuration.evaluateWidth(20.dp)
    // Centers the content of the allowed width on the screen
    val horizontalPadding: Dp = remember(configuration) {
        (configuration.screenWidthDp.dp - contentAllowedWidth) / 2
    }
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .absorbGlideRequests(absorber)
            .testTag("FeedLazyColumn"),
        state = state,
        contentPadding = PaddingValues(top = 28.dp, bottom = 42.dp),
        verticalArrangement = Arrangement.spacedBy(40.dp)
    ) {
        // At most one banner item is added, and it becomes the first lazy item ahead of the feed
        // rows. A null mainBannerData matches no branch, so no banner is shown. Hide adds the
        // Kupala banner only when isIvanKupalaSpecial is true.
        when {
            mainBannerData is MainBannerData.OnboardingSubscriptionAvailability -> {
                item {
                    SubscriptionOnboardingItem(
                        horizontalPadding = horizontalPadding,
                        feedUiEvents = feedUiEvents,
                        isIvanKupalaSpecial = isIvanKupalaSpecial
                    ).invoke(this)
                }
            }

            mainBannerData is MainBannerData.EndFreeBooks -> {
                item {
                    // mainBannerData is smart-cast to EndFreeBooks here, so the banner gets the
                    // typed data.
                    FreeBookBannerItem(horizontalPadding, mainBannerData)(this)
                }
            }

            mainBannerData is MainBannerData.Hide -> {
                if (isIvanKupalaSpecial) {
                    item {
                        BannerKupalaItem(horizontalPadding).invoke(this)
                    }
                }
            }
        }
        // Each FeedModel becomes one lazy item. LoadedUiItemContent gets the whole list and the
        // index, and it gets the padding and width as raw dp floats through .value rather than as
        // Dp.
        val listSize = list.size
        items(
            count = listSize,
        ) { idx ->
            LoadedUiItemContent(list, horizontalPadding.value, contentAllowedWidth.value, absorber).invoke(this, idx)
        }
    }
}

@Composable
private fun SkeletonWidget() {
    // Unlike the loaded list, this is a plain scrollable Column, so all four placeholder carousels
    // are composed at once.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        Spacer(Modifier.height(36.dp))
        HorizontalCarousel(HorizontalCarouselUIEntity.Placeholder(horizontalListUI = List(10) { ContentCardHorizontalUIEntity.Placeholder() }))
        Spacer(Modifier.height(40.dp))
        HorizontalCarousel(HorizontalCarouselUIEntity.Placeholder(horizontalListUI = List(10) { ContentCardHorizontalUIEntity.Placeholder() }))
        Spacer(Modifier.height(40.dp))
        // The third carousel uses AUDIO placeholders, while the others use the default card type.
        // Each carousel holds ten cards.
        HorizontalCarousel(HorizontalCarouselUIEntity.Placeholder(horizontalListUI = List(10) {
            ContentCardHorizontalUIEntity.Placeholder(ContentTypeUIEntity.AUDIO)
        }))
        Spacer(Modifier.height(40.dp))
        HorizontalCarousel(HorizontalCarouselUIEntity.Placeholder(horizontalListUI = List(10) { ContentCardHorizontalUIEntity.Placeholder() }))
        Spacer(Modifier.height(42.dp))
    }
}

@Composable
fun PagingStateUiTablet(
    state: PagingState<out List<FeedModel>>,
    feedUiEvents: FeedUiEvents,
    mainBannerData: MainBannerData? = MainBannerData.Hide,
    isIvanKupalaSpecial: Boolean = false
) {
    // Init shows the skeleton, Loaded shows the rows, and both Error and Empty show the same
    // retry-or-offline screen. Any other state renders nothing.
    when (state) {
        is PagingState.Init -> {
            SkeletonWidget()
        }

        is PagingState.Loaded -> {
            LoadedUi(state.data, feedUiEvents, mainBannerData, isIvanKupalaSpecial)
        }

        is PagingState.Error -> {
            // Both buttons only forward to feedUiEvents. The error type shown on screen comes from
            // the state's error through toErrorType.
            ErrorScreenRepeatWithOffline(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                networkErrorType = state.error.toErrorType(),
                onClickRepeat = { feedUiEvents.onRepeatClick() },
                onClickReadOffline = { feedUiEvents.onReadOfflineClick() },
            )
        }

        is PagingState.Empty -> {
            // Empty carries no error, so it uses a generic UNKNOWN error type with the same retry
            // and offline actions.
            ErrorScreenRepeatWithOffline(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                networkErrorType = NetworkErrorType.UNKNOWN(),
                onClickRepeat = { feedUiEvents.onRepeatClick() },
                onClickReadOffline = { feedUiEvents.onReadOfflineClick() },
            )
        }

        else -> {}
    }
}
