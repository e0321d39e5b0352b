/*
 * Renders a header with a horizontally paged carousel of content cards, optional type tabs, an
 * optional subscription block that fades while swiping, and a centred title. The pager and the
 * caller's currentCardIndex are kept in step both ways. Swipes are reported through
 * actionHeaderApi.onSelectCard, and index changes from outside animate the pager once no scroll is
 * running. A PhoneMeasurer sizes the carousel items, and the swipe position drives the
 * subscription block's alpha through local Compose state.
 */
package ru.telvolin.books.content.ui.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.mutableStateOf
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

import ru.telvolin.books.content.ui.MultiCardCarousel
import ru.telvolin.books.content.ui.R
import ru.telvolin.books.content.ui.entity.MultiBaseCardUiEntity
import ru.telvolin.books.content.ui.utils.PhoneMeasurer
import ru.telvolin.books.content.ui.widget.TabsWidget
import ru.telvolin.books.ui.compose.entity.ContentTypeUIEntity
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.utils.byDevice

import kotlin.math.abs

@OptIn(ExperimentalFoundationApi::class)
@Composable
public fun BaseCardHeader(
    currentCardIndex: Int,
    cardList: List<MultiBaseCardUiEntity>,
    actionHeaderApi: ActionHeaderApi,
    imageLoader: @Composable (url: String) -> LoadingPainter,
    subscriptionBlock: (@Composable ColumnScope.(modifier: Modifier) -> Unit)? = null
) {
    // byDevice picks one value of each pair per device; note that cardGap is later passed as the
    // card height.
    val cardWidth = byDevice(190, 244)
    val cardGap = byDevice(282, 364)

    val configuration = LocalConfiguration.current
    // Rebuilt only when the card list or the configuration changes, so recompositions during
    // swipes reuse the same measurer.
    val itemMeasurer = remember(cardList, configuration) {
        PhoneMeasurer(
            screenWidthDp = configuration.screenWidthDp,
            contentTypeList = cardList.map { it.contentType },
            cardWidthDp = cardWidth,
            cardHeightDp = cardGap
        )
    }

    val scrollCoverState = rememberPagerState(pageCount = cardList::count)
    val scope = rememberCoroutineScope()
    var subscriptionTypeAlpha by remember { mutableStateOf(0f) }

    // Keyed on the pager state, so both collectors start once and live as long as that state;
    // coroutineScope keeps the effect suspended while both child jobs run.
    LaunchedEffect(scrollCoverState) {
        coroutineScope {
            launch {
                // drop(1) skips the page emitted when collection starts, so only later page
                // changes reach onSelectCard.
                snapshotFlow { scrollCoverState.currentPage }
                    .drop(1)
                    .collect {
                        actionHeaderApi.onSelectCard(it)
                    }
            }
            launch {
                // Alpha follows the offset from the settled page: an offset fraction of 0.25 gives
                // 1 - 0.5 = 0.5, and ±0.5 gives 0.
                combine(
                    snapshotFlow { scrollCoverState.currentPage },
                    snapshotFlow { scrollCoverState.currentPageOffsetFraction }
                ) { page, offsetFraction -> page to offsetFraction }
                    .collectLatest { pair ->
                        // fully visible on a settled page, invisible halfway between pages
                        subscriptionTypeAlpha = (1f - abs(pair.second * 2))
                    }
            }
        }
    }

    // Reruns when the external index changes or a scroll starts or stops. Skipping while scrolling
    // avoids fighting a drag, and the rerun at scroll end picks up an index that changed
    // mid-swipe.
    LaunchedEffect(currentCardIndex, scrollCoverState.isScrollInProgress) {
        if (scrollCoverState.currentPage != currentCardIndex && !scrollCoverState.isScrollInProgress) {
            // The animation runs in the composition scope, not the effect scope. Starting it flips
            // isScrollInProgress and restarts this effect, which would otherwise cancel the
            // animation.
            scope.launch {
                scrollCoverState.animateScrollToPage(currentCardIndex)
            }
        }
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Tabs appear only with two or more cards. Tab clicks call the same onSelectCard as
        // swipes, so the pager follows through currentCardIndex.
        if (cardList.size > 1) {
            TabsWidget(
                selectedTab = currentCardIndex,
                data = cardList.map {
                    // The when must cover every ContentTypeUIEntity value, so a new type needs a
                    // label here; PODCAST_EPISODE and AUDIO share one string.
                    when (it.contentType) {
                        ContentTypeUIEntity.BOOK -> stringResource(R.string.content_ui_type_book)
                        ContentTypeUIEntity.PODCAST_EPISODE -> stringResource(R.string.content_ui_type_audio)
                        ContentTypeUIEntity.PRESS -> stringResource(R.string.content_ui_type_press)
                        ContentTypeUIEntity.SUMMARY -> stringResource(R.string.content_ui_type_summary)
                        ContentTypeUIEntity.PODCAST -> stringResource(R.string.content_ui_type_podcast)
                        ContentTypeUIEntity.COMICS -> stringResource(R.string.content_ui_type_comics)
                        ContentTypeUIEntity.AUDIO -> stringResource(R.string.content_ui_type_audio)
                    }
                },
                onSelectCard = actionHeaderApi::onSelectCard
            )
        }

        MultiCardCarousel(
            scrollState = scrollCoverState,
            measurer = itemMeasurer,
            imageLoader = { url -> imageLoader(url.orEmpty()) },
            data = cardList
        )

        // Alpha is read inside graphicsLayer, so swipe-driven changes only redraw the layer
        // instead of recomposing the block.
        subscriptionBlock?.invoke(
            this,
            Modifier.graphicsLayer { alpha = subscriptionTypeAlpha }
        )

        Text(
            modifier = Modifier
                .padding(
                    byDevice(
                        PaddingValues(start = 20.dp, top = 8.dp, end = 20.dp),
                        PaddingValues(start = 86.dp, top = 8.dp, end = 86.dp)
                    )
                )
                .fillMaxWidth(),
            text = cardList.firstNotNullOfOrNull { it.title } ?: "",
            color = LibraryTheme.colors.textHeadline,
            textAlign = TextAlign.Center,
            style = LibraryTheme.typography.h4Wide
        )

        Spacer(modifier = Modifier.height(20.dp))
    }
}
