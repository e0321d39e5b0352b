/*
 * Lays out a header and a body in one LazyColumn and shifts them apart as the first item scrolls
 * away. Derived scroll states move the header down and the body up by up to 5% of the header
 * height once over 60% of that item is hidden. Each layout writes the header's measured height
 * into the caller's state. The body also gets a callback that animates scrolling to item 1 or back
 * to item 0.
 */
package ru.telvolin.books.content.ui.widget

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.zIndex

import java.math.BigDecimal
import java.math.RoundingMode

import kotlin.math.abs

import kotlinx.coroutines.launch

@Composable
fun ParallaxSheet(
    scrollState: LazyListState,
    headerHeightPx: MutableState<Int>,
    header: LazyListScope.(Modifier) -> Unit,
    body: LazyListScope.(Modifier, () -> Unit) -> Unit,
) {
    val parentHeightPx = remember { mutableStateOf<Int?>(0) }
    val coroutineScope = rememberCoroutineScope()

    // Share of the first item scrolled out of view; 1 once it is gone entirely
    val parallaxProgress by remember {
        derivedStateOf {
            // Any later first item means the header has fully scrolled off, so progress is pinned
            // at 1.
            if (scrollState.firstVisibleItemIndex != 0) 1f
            else scrollState.layoutInfo.visibleItemsInfo
                .getOrNull(0)?.run { abs(offset) / (size).toFloat() } ?: 0f
        }
    }
    val downPlace by remember {
        derivedStateOf {
            if (parallaxProgress > 0.6f) BodyPosition.BOTTOM else BodyPosition.TOP
        }
    }
    val maxParallaxOffset = remember(headerHeightPx.value) {
        // A 400 px header gives a shift of at most 20 px.
        headerHeightPx.value * 0.05f
    }
    // Maps progress 0.6..1 onto 0..1: at 0.8 the factor is 0.5, so each layer moves 10 px for a
    // 400 px header.
    val parallaxOffsetProgress by remember {
        derivedStateOf {
            (parallaxProgress - 0.6f) * 2.5f
        }
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = scrollState,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val headerModifier = Modifier
            .onGloballyPositioned {
                headerHeightPx.value = it.size.height
                parentHeightPx.value = it.parentLayoutCoordinates
                    ?.parentLayoutCoordinates?.size?.height
            }
            .zIndex(0f)
            .graphicsLayer {
                if (parallaxProgress > 0.6f) {
                    translationY = (maxParallaxOffset).times(parallaxOffsetProgress)
                }
            }

        header(headerModifier)

        val partPosition = Modifier
            .zIndex(1f)
            .graphicsLayer {
                if (parallaxProgress > 0.6f) {
                    translationY = (-maxParallaxOffset).times(parallaxOffsetProgress)
                }
            }

        body(partPosition) {
            coroutineScope.launch {
                // Reads downPlace when the coroutine runs: at 60% progress or below it scrolls on
                // to item 1, and above that it scrolls back to item 0.
                when (downPlace) {
                    BodyPosition.TOP -> scrollState.animateScrollToItem(1)
                    BodyPosition.BOTTOM -> scrollState.animateScrollToItem(0)
                    else -> {}
                }
            }
        }
    }
}

/**
 * Rounds through the decimal string to one place with half-even ties, so 0.25 gives 0.2 and 0.35
 * gives 0.4; values outside 0..1, and NaN, give 1.
 */
fun roundOffDecimal(number: Float): Float = if (number in 0f..1f) {
    BigDecimal(number.toString())
        .setScale(1, RoundingMode.HALF_EVEN)
        .toFloat()
} else {
    1f
}
