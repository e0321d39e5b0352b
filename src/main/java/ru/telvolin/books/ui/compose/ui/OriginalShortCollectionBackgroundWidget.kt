/*
 * Renders a horizontal row of original-content cards in which only the chosen card plays its live
 * cover video and every other card is paused. The widget forwards to the carousel, which tracks
 * the indexes currently laid out on screen. Each time that set changes, or the playing card's
 * video ends, it picks a random visible card with a non-empty live image URL. When no visible card
 * qualifies, the previous choice is kept, even if that card has scrolled off.
 */
package ru.telvolin.books.ui.compose.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.carousel.cover.video.PlayCoverState
import ru.telvolin.books.ui.compose.carousel.horizontal.HolderContentOriginalsHorizontal
import ru.telvolin.books.ui.compose.entity.IOriginalContentCardUI

@Composable
internal fun OriginalShortCollectionBackgroundWidget(
    modifier: Modifier = Modifier,
    horizontalListUI: List<IOriginalContentCardUI>,
    loadPainter: @Composable (String) -> LoadingPainter,
) {
    OriginalCollectionBackgroundCarousel(
        modifier = modifier,
        horizontalListUI = horizontalListUI,
        loadPainter = loadPainter,
    )
}

@Composable
internal fun OriginalCollectionBackgroundCarousel(
    modifier: Modifier = Modifier,
    horizontalListUI: List<IOriginalContentCardUI>,
    loadPainter: @Composable (String) -> LoadingPainter,
) {
    val listState = rememberLazyListState()
    // Starts at 0, so the first card is marked Play before any visibility pass, whether or not it
    // has a live cover.
    val visibleRandomItemIndex = remember { mutableIntStateOf(0) }
    val visibleItemsInfoIndexes = remember {
        // derivedStateOf recomputes only when layout info changes, and keying the effect on its
        // list value relaunches it only when the visible indexes differ, for example going from
        // [0,1,2] to [1,2,3].
        derivedStateOf { listState.layoutInfo.visibleItemsInfo.map { it.index } }
    }

    // Picks a random visible card that has a live cover whenever the visible set changes
    LaunchedEffect(visibleItemsInfoIndexes.value) {
        visibleRandomItemIndex.intValue = visibleItemsInfoIndexes
            .value
            .filter { horizontalListUI[it].liveImageUrl.isNotEmpty() }
            .randomOrNull()
            ?: visibleRandomItemIndex.intValue
    }

    LazyRow(
        state = listState,
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top,
    ) {
        itemsIndexed(horizontalListUI) { index, setCard ->
            val itemPlayCoverState = when (visibleRandomItemIndex.intValue == index) {
                true -> PlayCoverState.Play
                false -> PlayCoverState.Pause
            }
            // When this card's video ends, its own index is excluded so another visible live card
            // takes over; if it is the only one, the selection stays on it.
            HolderContentOriginalsHorizontal(
                data = setCard,
                loadPainter = loadPainter(setCard.imageUrl),
                modifier = Modifier,
                playCoverState = itemPlayCoverState,
                onVideoEnded = {
                    visibleRandomItemIndex.intValue = visibleItemsInfoIndexes
                        .value
                        .filterNot { it == index }
                        .filter { horizontalListUI[it].liveImageUrl.isNotEmpty() }
                        .randomOrNull()
                        ?: visibleRandomItemIndex.intValue
                },
            )
        }
    }
}
