/*
 * Renders a tablet card screen: a toolbar with a back action and an optional share action, then
 * one of three branches chosen by the card list state. Those branches are a loading skeleton, an
 * error screen with retry and offline actions, or a parallax sheet showing a header plus the body
 * of the card at the current index. The list scroll state is turned into the fraction of the first
 * item scrolled out of view. BlackedOutHeader maps that fraction to an animated dark overlay drawn
 * over the header. rememberUpdatedState holders let derived states that are created once still
 * read the latest card state and index.
 */
package ru.telvolin.books.content.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import ru.telvolin.books.content.ui.components.CommonMultiCardApi
import ru.telvolin.books.content.ui.entity.CardListUiState
import ru.telvolin.books.content.ui.entity.MultiBaseCardUiEntity
import ru.telvolin.books.content.ui.widget.ParallaxSheet
import ru.telvolin.books.content.ui.widget.roundOffDecimal
import ru.telvolin.books.core.utils.ErrorScreenRepeatWithOffline
import ru.telvolin.books.ui.compose.common.Toolbar
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.fakeLoadingPainter
import ru.telvolin.books.ui.compose.utils.clipBackground
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder
import ru.telvolin.books.ui.compose.utils.mtsShadow

/**
 * Callers supply the header, body and extra overlay content; this function owns only the layout,
 * the toolbar, the state branching and the header darkening. The header lambda gets the whole
 * content list. The body lambda and additionalContent get only the selected card.
 */
@Composable
fun <T : MultiBaseCardUiEntity> BaseCardScreenTablet(
    modifier: Modifier = Modifier,
    width: Dp,
    scrollState: LazyListState,
    headerHeightPx: MutableState<Int>,
    cardState: CardListUiState<T>,
    commonMultiCardApi: CommonMultiCardApi,
    isNeedShare: Boolean,
    currentCardIndex: Int,
    header: @Composable (data: List<T>) -> Unit,
    body: LazyListScope.(composableModifier: Modifier, data: T) -> Unit,
    additionalContent: @Composable BoxScope.(data: T) -> Unit,
) {
    val configuration = LocalConfiguration.current
    // Centers content of the given width by padding each side with half the leftover screen width,
    // for example 1280dp screen and 800dp width give 240dp. Keyed on configuration, so it is
    // recomputed when the screen size changes.
    val smallerSidePadding = remember(configuration) {
        val screenWidth = configuration.screenWidthDp.dp
        (screenWidth - width) / 2
    }
    // Share of the first list item scrolled out of view, drives the header darkening
    val blackedOutHeaderState = remember {
        derivedStateOf {
            // Once the first item has left the viewport the index is no longer 0, so the fraction
            // falls back to 0f rather than staying at its last value.
            if (scrollState.firstVisibleItemIndex == 0) {
                scrollState.layoutInfo.visibleItemsInfo.getOrNull(0)
                    ?.let {
                        // A scrolled-up item has a negative offset, so abs is taken; offset -300
                        // on an item of size 500 gives 0.6 before rounding.
                        roundOffDecimal(abs(it.offset).toFloat() / it.size)
                    } ?: 0f
            } else {
                0f
            }
        }
    }
    // Both holders are read inside derivedStateOf blocks that are remembered once, so without them
    // those blocks would keep the values from the first composition.
    val cardUiState = rememberUpdatedState(newValue = cardState)
    val cardIndex = rememberUpdatedState(newValue = currentCardIndex)
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The trailing lambda is the toolbar's back action and is forwarded to commonMultiCardApi.
        Toolbar(
            actions = {
                if (isNeedShare) {
                    IconButton(
                        onClick = commonMultiCardApi::onShareClick,
                        modifier = Modifier.size(32.dp),
                    ) {
                        Icon(imageVector = Icons.Default.Share, contentDescription = null)
                    }
                }
            },
        ) { commonMultiCardApi.onBackPress() }
        val sheetColor = LibraryTheme.colors.backgroundModal
        // The branch is chosen from the updated holder; in the Data branch, state is smart-cast so
        // state.content can be passed to the header.
        when (val state = cardUiState.value) {
            CardListUiState.PlaceHolder -> {
                MulticardTabletSkeletonWidget(width)
            }

            is CardListUiState.Error -> {
                Box(contentAlignment = Alignment.TopStart) {
                    ErrorScreenRepeatWithOffline(
                        networkErrorType = state.networkErrorType,
                        onClickRepeat = {
                            commonMultiCardApi.onClickRepeat()
                        },
                        onClickReadOffline = { commonMultiCardApi.onReadOfflineClick() },
                    )
                }
            }

            is CardListUiState.Data -> {
                // Recomputes whenever the card state or current index changes. cardIndex must lie
                // within content, because List.get throws on an out-of-range index. A null content
                // yields null, and then neither body nor additionalContent is shown.
                val data = remember {
                    derivedStateOf {
                        when (val uiCardState = cardUiState.value) {
                            is CardListUiState.Data -> {
                                uiCardState.content?.get(cardIndex.value)
                            }

                            else -> null
                        }
                    }
                }
                val value = data.value
                val density = LocalDensity.current
                // The header height arrives in pixels and is converted to dp here, so the overlay
                // is exactly as tall as the header.
                val headerHeightDp = with(density) { headerHeightPx.value.toDp() }
                Box(contentAlignment = Alignment.TopStart) {
                    // Paints the lower 30% of the box in the sheet colour underneath the
                    // ParallaxSheet, which is declared after it and therefore drawn on top.
                    Spacer(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .fillMaxWidth()
                            .fillMaxHeight(0.3f)
                            .background(sheetColor),
                    )
                    // The same scroll state that feeds blackedOutHeaderState is passed in, so the
                    // overlay follows this sheet's scrolling; headerHeightPx is shared with the
                    // sheet.
                    ParallaxSheet(scrollState, headerHeightPx,
                        header = { composableModifier ->
                            item {
                                Box(
                                    modifier = composableModifier.background(LibraryTheme.colors.backgroundPrimary),
                                    contentAlignment = Alignment.TopStart,
                                ) {
                                    header(state.content)
                                    // The overlay is placed last inside the header Box, so it
                                    // draws above the caller's header; the Box is passed as the
                                    // scope it aligns itself in.
                                    BlackedOutHeader(
                                        this,
                                        blackedOutHeaderState.value,
                                        headerHeightDp,
                                    )
                                }
                            }
                        },
                        body = { composableModifier, _ ->
                            item {
                                // The first body item is an empty 20dp strip with rounded top
                                // corners and a shadow, forming the sheet's top edge. The caller's
                                // items follow in the same sheet colour.
                                Column(
                                    modifier = composableModifier
                                        .fillMaxWidth()
                                        .mtsShadow(
                                            elevation = 12.dp,
                                            shape = RoundedCornerShape(
                                                topStart = 20.dp,
                                                topEnd = 20.dp,
                                            ),
                                        )
                                        .clipBackground(
                                            color = LibraryTheme.colors.backgroundModal,
                                            shape = RoundedCornerShape(
                                                topStart = 20.dp,
                                                topEnd = 20.dp,
                                            ),
                                        ),
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start,
                                ) { Spacer(modifier = Modifier.height(20.dp)) }
                            }
                            if (value != null) {
                                // body is a LazyListScope extension, so this scope is passed
                                // explicitly and the caller's items join the same list after the
                                // top strip.
                                body.invoke(
                                    this,
                                    composableModifier.fillMaxWidth().background(sheetColor).padding(
                                        horizontal = smallerSidePadding,
                                    ),
                                    value,
                                )
                            }
                        },
                    )
                    // Declared after the sheet so it is drawn over it; it is skipped while no card
                    // is selected.
                    if (value != null) {
                        additionalContent(this, value)
                    }
                }
            }
        }
    }
}

/**
 * Loading skeleton made of placeholder shapes: a title line, a 244x364dp cover, a short 120dp line
 * and a 48dp block. The lines use the same width as the real content.
 */
@Composable
private fun MulticardTabletSkeletonWidget(width: Dp) {
    Column(
        Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            "",
            modifier = Modifier
                .width(width)
                .padding(top = 8.dp)
                .defaultPlaceHolder(height = 16.dp),
        )
        Image(
            painter = fakeLoadingPainter.painter,
            contentDescription = "",
            modifier = Modifier
                .padding(top = 20.dp)
                .width(244.dp)
                .height(364.dp)
                .defaultPlaceHolder(),
        )
        Text(
            "",
            modifier = Modifier
                .padding(top = 20.dp)
                .width(120.dp)
                .defaultPlaceHolder(
                    visible = true,
                    shape = RoundedCornerShape(16.dp),
                    height = 16.dp,
                ),
        )
        Text(
            "",
            modifier = Modifier
                .width(width)
                .padding(top = 24.dp)
                .defaultPlaceHolder(
                    visible = true,
                    shape = RoundedCornerShape(4.dp),
                    height = 48.dp,
                ),
        )
    }
}

@Composable
private fun BlackedOutHeader(scope: BoxScope, alphaState: Float, height: Dp) {
    val animationDurationMillis = 800
    // Holds the target opacity; animateFloatAsState eases toward each new target over 800ms.
    val calculatedAlpha = remember { mutableStateOf(0.0f) }
    val alphaChanges = animateFloatAsState(
        targetValue = calculatedAlpha.value,
        animationSpec = tween(animationDurationMillis),
    )
    val color = LibraryTheme.colors.greyscale800
    // Buckets the scroll fraction into target opacities 0, 0.8 and 1. Ranges are checked in order,
    // so the shared bounds 0.6 and 0.8 fall into the lower bucket: 0.7 targets 0.8, while 0.6
    // targets 0. Targets are written during composition, and the animated value lags behind them.
    // A fraction outside 0..1 returns 1f immediately, without animating.
    val alphaValue = when (alphaState) {
        in 0.0f..0.6f -> {
            calculatedAlpha.value = 0.0f
            alphaChanges.value
        }

        in 0.6f..0.8f -> {
            calculatedAlpha.value = .8f
            alphaChanges.value
        }

        in 0.8f..1f -> {
            calculatedAlpha.value = 1f
            alphaChanges.value
        }

        else -> 1f
    }

    Spacer(
        modifier = scope.run {
            Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .height(height)
                .alpha(.5f)
                .background(color.copy(alpha = alphaValue))
        },
    )
}
