/*
 * Renders the tablet header for a content card that may hold several editions: an optional row of
 * type tabs, a pager carousel of covers, an optional subscription block and a title. The pager and
 * the caller's currentCardIndex are kept in step both ways. When the user settles on a page, it is
 * reported through actionHeaderApi.onSelectCard. When the index changes from outside, the pager
 * animates to it once it is idle. The subscription block fades with swipe progress through an
 * alpha held in local state.
 */
package ru.telvolin.books.content.ui.components.tablet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import ru.telvolin.books.content.ui.R
import ru.telvolin.books.content.ui.components.ActionHeaderApi
import ru.telvolin.books.content.ui.entity.MultiBaseCardUiEntity
import ru.telvolin.books.content.ui.utils.PhoneMeasurer
import ru.telvolin.books.content.ui.widget.tablet.TabsWidgetTablet
import ru.telvolin.books.ui.compose.entity.ContentTypeUIEntity
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.utils.byDevice
import kotlin.math.abs

@Composable
fun BaseCardHeaderTablet(
    currentCardIndex: Int,
    cardList: List<MultiBaseCardUiEntity>,
    actionHeaderApi: ActionHeaderApi,
    imageLoader: @Composable (String) -> LoadingPainter,
    subscriptionBlock: (@Composable ColumnScope.(Modifier) -> Unit)? = null,
) {
    // Cover size in dp is chosen per device class and passed to the measurer below.
    val imageWidth = byDevice(phone = 190, tablet = 244)
    val imageHeight = byDevice(phone = 282, tablet = 364)

    val configuration = LocalConfiguration.current
    // The measurer is rebuilt when the card list or the configuration changes, for example on
    // rotation, so it always sees the current screen width.
    val imageMeasurer = remember(cardList, configuration) {
        PhoneMeasurer(
            screenWidthDp = configuration.screenWidthDp,
            contentTypeList = cardList.map { it.contentType },
            cardWidthDp = imageWidth,
            cardHeightDp = imageHeight,
        )
    }
    // The tabs and the title share this width: the shorter screen side minus 240dp. For example, a
    // 1280x800 landscape screen gives 800 - 240 = 560dp.
    val tabWidth = remember(configuration) {
        val screenWidthDp = configuration.screenWidthDp
        val screenHeightDp = configuration.screenHeightDp
        val isLandscape = screenWidthDp > screenHeightDp

        (if (isLandscape) screenHeightDp.dp else screenWidthDp.dp) - 240.dp
    }

    // The page count is read through a lambda, so it follows the size of cardList.
    val pagerState: PagerState = rememberPagerState(pageCount = { cardList.size })
    val coroutineScope = rememberCoroutineScope()

    var subscriptionTypeAlpha by remember { mutableStateOf(0f) }

    // Keyed on pagerState, so both collectors restart only if the pager state is recreated.
    // coroutineScope keeps the effect running until both children are cancelled.
    LaunchedEffect(pagerState) {
        coroutineScope {
            launch {
                // drop(1) skips the initial page value, so opening the screen does not report a
                // selection the caller already holds.
                snapshotFlow { pagerState.currentPage }
                    .drop(1)
                    .collect { currentPage ->
                        actionHeaderApi.onSelectCard(currentPage)
                    }
            }
            launch {
                // Alpha falls off linearly with the offset fraction, which stays within -0.5..0.5
                // of the current page. An offset of 0 gives 1, ±0.25 gives 0.5 and ±0.5 gives 0,
                // so the block is invisible halfway between pages.
                combine(
                    snapshotFlow { pagerState.currentPage },
                    snapshotFlow { pagerState.currentPageOffsetFraction },
                ) { currentPage, offset ->
                    currentPage to offset
                }
                    .collectLatest { (_, offset) ->
                        subscriptionTypeAlpha = 1 - abs(offset * 2)
                    }
            }
        }
    }

    // The effect re-runs when scrolling stops, so an index that changed during a drag is applied
    // once the pager is idle instead of fighting the gesture.
    LaunchedEffect(currentCardIndex, pagerState.isScrollInProgress) {
        if (pagerState.currentPage != currentCardIndex && pagerState.isScrollInProgress.not()) {
            // The animation is launched in the composition scope rather than the effect. Starting
            // it sets isScrollInProgress, which restarts this effect and would otherwise cancel
            // the animation.
            coroutineScope.launch {
                pagerState.animateScrollToPage(currentCardIndex)
            }
        }
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Tabs appear only with two or more cards, and AUDIO and PODCAST_EPISODE share one label.
        // A tab tap goes straight to onSelectCard, and the pager then follows through the effect
        // above.
        if (cardList.size > 1) {
            val tabs = cardList.map {
                when (it.contentType) {
                    ContentTypeUIEntity.BOOK -> stringResource(id = R.string.content_ui_type_book)
                    ContentTypeUIEntity.AUDIO, ContentTypeUIEntity.PODCAST_EPISODE -> {
                        stringResource(id = R.string.content_ui_type_audio)
                    }
                    ContentTypeUIEntity.PRESS -> stringResource(id = R.string.content_ui_type_press)
                    ContentTypeUIEntity.SUMMARY -> stringResource(id = R.string.content_ui_type_summary)
                    ContentTypeUIEntity.PODCAST -> stringResource(id = R.string.content_ui_type_podcast)
                    ContentTypeUIEntity.COMICS -> stringResource(id = R.string.content_ui_type_comics)
                }
            }
            TabsWidgetTablet(
                width = tabWidth,
                selectedTab = currentCardIndex,
                data = tabs,
                onSelectCard = actionHeaderApi::onSelectCard,
            )
        }

        MultiCardCarouselTablet(pagerState, imageMeasurer, imageLoader, cardList)

        // Alpha is read inside the graphics layer, so fading during a swipe changes only the
        // drawing, not the block's layout.
        subscriptionBlock?.invoke(
            this,
            Modifier.graphicsLayer {
                alpha = subscriptionTypeAlpha
            },
        )

        // The title comes from the first card that has one, not from the current page, and is
        // empty if no card has one.
        val title = cardList.firstNotNullOfOrNull { it.title }.orEmpty()

        Text(
            text = title,
            modifier = Modifier
                .width(tabWidth),
            color = LibraryTheme.colors.textHeadline,
            style = LibraryTheme.typography.h4Wide,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(20.dp))
    }
}
