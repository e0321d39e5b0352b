/*
 * Renders the paged feed according to its PagingState: a placeholder skeleton at Init, a
 * retry-or-offline error screen for empty or failed loads, and a lazy list for loaded data. The
 * loaded list puts at most one banner above the feed items, chosen from MainBannerData and the
 * isIvanKupalaDate flag. It passes events.onNextPage to the list state's Scrolled hook and shares
 * one image-request absorber with every row.
 */
package ru.telvolin.books.feed.ui.feed

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.widget.BannerKupala
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.testTag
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
import ru.telvolin.books.ui.compose.utils.byDevice
import ru.telvolin.books.ui.ext.getContext

/**
 * Adds one lazy item holding BannerKupala, with the same 20dp side padding as
 * DEFAULT_PHONE_PADDING.
 */
internal val pagingStateBanner: LazyListScope.() -> Unit = {
    item {
        BannerKupala(
            modifier = Modifier.padding(horizontal = 20.dp),
        )
    }
}

/**
 * Placeholder layout of four carousels, each with ten placeholder cards; the third carousel uses
 * audio-type cards. Fixed spacers separate them, and the column scrolls vertically so it can be
 * taller than the screen.
 */
@Composable
private fun SkeletonWidget() {
    Column(
        Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(36.dp))

        HorizontalCarousel(HorizontalCarouselUIEntity.Placeholder(List(10) { ContentCardHorizontalUIEntity.Placeholder() }))

        Spacer(modifier = Modifier.height(40.dp))

        HorizontalCarousel(HorizontalCarouselUIEntity.Placeholder(List(10) { ContentCardHorizontalUIEntity.Placeholder() }))

        Spacer(modifier = Modifier.height(40.dp))

        HorizontalCarousel(HorizontalCarouselUIEntity.Placeholder(List(10) { ContentCardHorizontalUIEntity.Placeholder(ContentTypeUIEntity.AUDIO) }))

        Spacer(modifier = Modifier.height(40.dp))

        HorizontalCarousel(HorizontalCarouselUIEntity.Placeholder(List(10) { ContentCardHorizontalUIEntity.Placeholder() }))

        Spacer(modifier = Modifier.height(42.dp))
    }
}

@Composable
fun PagingStateUi(
    state: PagingState<List<FeedModel>>,
    feedUiEvents: FeedUiEvents,
    mainBannerData: MainBannerData = MainBannerData.Hide,
    isIvanKupalaDate: Boolean = false
) {
    // Init shows the skeleton. Empty and Error both show the same error screen with retry and
    // offline actions: Empty with an UNKNOWN error type, Error with the type mapped from its
    // error. Any other PagingState variant draws nothing.
    when (state) {
        is PagingState.Init -> SkeletonWidget()
        is PagingState.Empty -> ErrorScreenRepeatWithOffline(
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            NetworkErrorType.UNKNOWN(),
            feedUiEvents::onRepeatClick,
            feedUiEvents::onReadOfflineClick
        )
        is PagingState.Error -> ErrorScreenRepeatWithOffline(
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            state.error.toErrorType(),
            feedUiEvents::onRepeatClick,
            feedUiEvents::onReadOfflineClick
        )
        is PagingState.Loaded -> LoadedUi(state.data, feedUiEvents, mainBannerData, isIvanKupalaDate)
        else -> {}
    }
}

@Composable
private fun LoadedUi(
    list: List<FeedModel>,
    events: FeedUiEvents,
    mainBannerData: MainBannerData,
    isIvanKupalaDate: Boolean = false
) {
    // The list state is remembered so the scroll position survives recomposition, and Scrolled
    // watches this same state to call onNextPage.
    val listState = rememberLazyListState()

    listState.Scrolled { events.onNextPage() }
    val context = getContext()

    // byDevice picks one of two absorber sizes according to the kind of device.
    val absorberSize = byDevice(14, 38)

    // Remembered without keys, so the absorber keeps the first context and size for as long as
    // LoadedUi stays in composition.
    val absorber = remember { GlideRequestsAbsorberImpl(context, absorberSize, AbsorberOrientation.MIXED) }

    // The test tag lets UI tests find this list. The 40dp spacing also applies between the banner
    // and the first feed item.
    LazyColumn(
        Modifier.fillMaxSize().absorbGlideRequests(absorber).testTag("FeedLazyColumn"),
        state = listState,
        contentPadding = PaddingValues(top = 28.dp, bottom = 42.dp),
        verticalArrangement = Arrangement.spacedBy(40.dp),
    ) {
        // The subscription and end-of-free-books banners always add an item. Hide adds the Kupala
        // banner item only when isIvanKupalaDate is true. Other banner variants add nothing, so
        // the list starts at the first model.
        when (mainBannerData) {
            is MainBannerData.OnboardingSubscriptionAvailability -> {
                item {
                    // SubscriptionBannerItem returns a composable that takes the item scope, so it
                    // is invoked with this scope. The other banner items and the feed rows use the
                    // same pattern.
                    SubscriptionBannerItem(events, isIvanKupalaDate)(this)
                }
            }
            is MainBannerData.EndFreeBooks -> {
                item {
                    FreeBookBannerItem(DEFAULT_PHONE_PADDING, mainBannerData)(this)
                }
            }
            is MainBannerData.Hide -> {
                if (isIvanKupalaDate) {
                    item {
                        BannerKupalaItem(DEFAULT_PHONE_PADDING).invoke(this)
                    }
                }
            }
            else -> {}
        }

        // One lazy item is created per model, and each row gets the whole list plus its index; for
        // example, 5 models give indices 0 to 4.
        items(list.size) {
            PagingStateUiLoadedItem(list, absorber)(this, it)
        }
    }
}

/**
 * Side padding passed to the end-of-free-books and Kupala banner items.
 */
internal val DEFAULT_PHONE_PADDING = 20.dp
