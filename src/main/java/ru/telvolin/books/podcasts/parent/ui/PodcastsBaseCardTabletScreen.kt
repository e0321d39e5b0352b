/*
 * Renders a tablet podcast card: a toolbar with wish and share actions above content chosen by the
 * current card UI state. For loaded data, a ParallaxSheet hosts the caller's header and body in
 * one lazy list, and the header is dimmed by an overlay whose strength follows how far the header
 * item has scrolled. The scroll fraction is derived from the shared LazyListState and passed to
 * BlackedOutHeader, which maps it onto a few animated alpha targets. An error state shows a
 * retry/offline screen, the placeholder state shows a static skeleton, and any other state leaves
 * only the toolbar. User actions are forwarded to CommonPodcastApi.
 */
package ru.telvolin.books.podcasts.parent.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.BottomCenter
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Alignment.Companion.TopStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import ru.telvolin.books.content.ui.widget.ParallaxSheet
import ru.telvolin.books.content.ui.widget.roundOffDecimal
import ru.telvolin.books.core.utils.ErrorScreenRepeatWithOffline
import ru.telvolin.books.podcasts.di.api.CommonPodcastApi
import ru.telvolin.books.podcasts.parent.ui.entity.PodcastsCardUiEntity
import ru.telvolin.books.podcasts.parent.ui.entity.PodcastsCardUiState
import ru.telvolin.books.ui.R as RUI
import ru.telvolin.books.ui.compose.entity.WishUiState
import ru.telvolin.books.ui.compose.common.Toolbar
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.fakeLoadingPainter
import ru.telvolin.books.ui.compose.utils.byDevice
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder

/**
 * Tablet card screen; the caller supplies the header composable and the LazyListScope body
 * builder, and both receive the loaded PodcastsCardUiEntity.
 */
@Composable
internal fun PodcastsBaseCardTabletScreen(
    modifier: Modifier = Modifier,
    scrollState: LazyListState,
    width: Dp,
    headerHeightPx: MutableState<Int>,
    cardState: PodcastsCardUiState,
    commonPodcastApi: CommonPodcastApi,
    header: @Composable (cardData: PodcastsCardUiEntity) -> Unit,
    body: LazyListScope.(Modifier, PodcastsCardUiEntity) -> Unit,
) {
    val configuration = LocalConfiguration.current
    // Half of the screen width left over beyond the content width, used as side padding on each
    // side of the body, e.g. a 1000dp screen with width 600dp gives 200dp per side. It is
    // recomputed only when the configuration changes.
    val smallerSidePadding = remember(configuration) {
        (configuration.screenWidthDp.dp - width) / 2
    }

    // Доля прокрутки первого элемента списка (шапки)
    val blackedOutHeaderState by remember {
        // derivedStateOf makes readers recompose only when the computed fraction changes, not on
        // every scroll pixel.
        derivedStateOf {
            var alpha = 0f
            // The fraction is nonzero only while the header item (index 0) is the first visible
            // item; once it has scrolled fully out, the result falls back to 0.
            if (scrollState.firstVisibleItemIndex == 0) {
                val firstItem = scrollState.layoutInfo.visibleItemsInfo.getOrNull(0)
                if (firstItem != null) {
                    // The offset is negative as the header scrolls up, so abs(offset) / size is
                    // the hidden share of the header, e.g. offset -300 with size 500 gives 0.6
                    // before roundOffDecimal.
                    alpha = roundOffDecimal(abs(firstItem.offset).toFloat() / firstItem.size)
                }
            }
            alpha
        }
    }

    // rememberUpdatedState lets the click and icon lambdas below read the latest card state
    // instead of the one they were created with.
    val cardUiState by rememberUpdatedState(cardState)

    Column(
        modifier = modifier.fillMaxSize(),
        horizontalAlignment = CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        Toolbar(
            actions = {
                // Показываем только при наличии данных
                if (cardUiState is PodcastsCardUiState.Data) {
                    // Wish toggle; the state is cast again inside the lambdas because they may run
                    // after the state has changed.
                    IconButton(
                        onClick = {
                            (cardUiState as? PodcastsCardUiState.Data)?.let {
                                // Passes true when the item is not yet in the wish list (wishState
                                // NONE), meaning add, and false otherwise, meaning remove.
                                commonPodcastApi.onWishClick(it.content.wishState == WishUiState.NONE)
                            }
                        },
                        modifier = Modifier.size(32.dp),
                        content = {
                            val isFavorite =
                                (cardUiState as? PodcastsCardUiState.Data)?.content?.wishState.let { it != null && it != WishUiState.NONE }
                            Icon(
                                painter = painterResource(
                                    id = if (isFavorite) RUI.drawable.ui_ic_wish_minus else RUI.drawable.ui_ic_wish_button_plus
                                ),
                                contentDescription = "",
                                tint = LibraryTheme.colors.iconPrimary,
                            )
                        },
                    )
                    // Gap before the share button; it exists only together with the wish button.
                    Spacer(Modifier.width(26.dp))
                }
                IconButton(
                    onClick = { commonPodcastApi.onShareClick() },
                    modifier = Modifier.size(32.dp),
                    content = {
                        Icon(
                            painter = painterResource(id = RUI.drawable.ui_ic_share),
                            contentDescription = "",
                            tint = LibraryTheme.colors.iconPrimary,
                            modifier = Modifier.clip(CircleShape)
                        )
                    }
                )
            },
            onBackPress = commonPodcastApi::onBackPress,
        )
        // One colour shared by the bottom backdrop and the body background, so the two areas
        // match.
        val backgroundModal = LibraryTheme.colors.backgroundModal
        // Binding the value to a local gives smart casts in each branch, which the delegated
        // property itself does not allow.
        when (val currentCardState = cardUiState) {
            is PodcastsCardUiState.Data -> {
                val content = currentCardState.content
                // Converts the pixel header height, the same state handed to ParallaxSheet, into
                // dp for the overlay size.
                val headerHeightDp = LocalDensity.current.run { headerHeightPx.value.toDp() }
                Box(
                    contentAlignment = TopStart,
                ) {
                    // Declared first in the Box, so it is drawn beneath the sheet; it fills the
                    // bottom 30% of the area with the modal background colour.
                    Spacer(
                        modifier = Modifier
                            .align(BottomCenter)
                            .fillMaxWidth()
                            .fillMaxHeight(0.3f)
                            .background(backgroundModal)
                    )
                    ParallaxSheet(
                        scrollState = scrollState,
                        headerHeightPx = headerHeightPx,
                        header = { headerModifier ->
                            item {
                                // Header and overlay share one Box, so the overlay, aligned to the
                                // bottom with the header's height, covers the header.
                                Box(modifier = headerModifier) {
                                    header(currentCardState.content)
                                    // blackedOutHeaderState is read here inside the item, so
                                    // scroll changes recompose this item rather than the whole
                                    // screen.
                                    BlackedOutHeader(blackedOutHeaderState, headerHeightDp)
                                }
                            }
                        },
                        body = { modifier, _ ->
                            item {
                                // The first body item is a bare spacer taking ParallaxSheet's
                                // modifier; the caller's body then gets that same modifier
                                // extended with full width, modal background and the computed side
                                // padding. This lambda's modifier parameter shadows the screen's
                                // own modifier.
                                Spacer(modifier = modifier)
                            }
                            body(
                                modifier
                                    .fillMaxWidth()
                                    .background(backgroundModal)
                                    .padding(horizontal = smallerSidePadding),
                                content
                            )
                        }
                    )
                }
            }
            is PodcastsCardUiState.Error -> {
                Box(
                    contentAlignment = TopStart,
                ) {
                    // Retry and offline-reading actions are forwarded to CommonPodcastApi; the
                    // error type comes from the state.
                    ErrorScreenRepeatWithOffline(
                        onClickRepeat = { commonPodcastApi.onClickRepeat() },
                        networkErrorType = currentCardState.networkErrorType,
                        onClickReadOffline = {
                            commonPodcastApi.onReadOfflineClick()
                        }
                    )
                }
            }
            // Any state not matched above renders nothing below the toolbar.
            PodcastsCardUiState.PlaceHolder -> PodcastsTabletSkeletonWidget()
            else -> Unit
        }
    }
}

/**
 * Static loading skeleton built from fixed-size placeholder blocks; byDevice picks between the two
 * given values for each size.
 */
@Composable
internal fun PodcastsTabletSkeletonWidget() {
    Column(
        modifier = Modifier.padding(
            byDevice(PaddingValues(horizontal = 20.dp), PaddingValues(horizontal = 86.dp))
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = CenterHorizontally
    ) {
        // Cover placeholder, square in both variants.
        Image(
            painter = fakeLoadingPainter.painter,
            contentDescription = "",
            modifier = Modifier
                .padding(top = 20.dp)
                .width(byDevice(190.dp, 244.dp))
                .height(byDevice(190.dp, 244.dp))
                .defaultPlaceHolder(),
        )
        // Three text-line placeholders below the cover, the last one shorter.
        Text(
            text = "",
            modifier = Modifier
                .padding(top = 20.dp)
                .width(295.dp)
                .defaultPlaceHolder(true, width = 16.dp),
        )
        Text(
            text = "",
            modifier = Modifier
                .padding(top = 20.dp)
                .width(295.dp)
                .defaultPlaceHolder(true, width = 16.dp),
        )
        Text(
            text = "",
            modifier = Modifier
                .padding(top = 20.dp, bottom = 20.dp)
                .width(169.dp)
                .defaultPlaceHolder(true, width = 16.dp),
        )
        // Left-aligned blocks roughly shaped like the body: two full-width bars and a shorter one.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "",
                modifier = Modifier
                    .height(44.dp)
                    .fillMaxWidth()
                    .defaultPlaceHolder(true, width = 335.dp, height = 44.dp),
            )
            Text(
                text = "",
                modifier = Modifier
                    .padding(top = 20.dp)
                    .height(32.dp)
                    .fillMaxWidth()
                    .defaultPlaceHolder(true, width = 335.dp, height = 32.dp),
            )
            Text(
                text = "",
                modifier = Modifier
                    .padding(top = 20.dp)
                    .size(202.dp, 32.dp)
                    .defaultPlaceHolder(true, width = 202.dp, height = 32.dp),
            )

            // Twenty identical list-row placeholders, each a 60dp bar over a row with a wide block
            // on the left and a 32dp square on the right.
            repeat(20) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = "",
                        modifier = Modifier
                            .padding(top = 20.dp)
                            .height(60.dp)
                            .fillMaxWidth()
                            .defaultPlaceHolder(true, height = 60.dp),
                    )
                    // SpaceBetween pushes the two blocks to opposite edges of the row.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = "",
                            modifier = Modifier
                                .padding(top = 20.dp)
                                .size(117.dp, 32.dp)
                                .defaultPlaceHolder(true, width = 117.dp, height = 32.dp),
                        )
                        Text(
                            text = "",
                            modifier = Modifier
                                .padding(top = 20.dp)
                                .size(32.dp, 32.dp)
                                .defaultPlaceHolder(true, width = 32.dp, height = 32.dp),
                        )
                    }
                }
            }
        }
    }
}

/**
 * Dimming overlay for the header, driven by the scroll fraction in alphaState.
 */
@Composable
private fun BoxScope.BlackedOutHeader(
    alphaState: Float,
    height: Dp
) {
    // Holds the target alpha the animation moves toward; it starts at 0, so the overlay is
    // invisible at first.
    val animatedVisibilityState = remember {
        mutableStateOf(0f)
    }
    // Eases toward each new target over 800 ms, so crossing a threshold fades the overlay instead
    // of making it jump.
    val animatedAlpha by animateFloatAsState(
        animatedVisibilityState.value,
        animationSpec = tween(durationMillis = 800),
        label = "",
    )
    // The layer alpha of 0.5 multiplies the colour alpha below, so the overlay is never more than
    // half opaque.
    val modifier = Modifier
        .align(BottomCenter)
        .fillMaxWidth()
        .height(height)
        .alpha(0.5f)
    val greyScale800 = LibraryTheme.colors.greyscale800
    // Maps the fraction onto three targets: 0..0.6 gives 0, above 0.6 up to 0.8 gives 0.8, and
    // above 0.8 up to 1 gives 1; the ranges are checked in order, so 0.6 and 0.8 fall into the
    // lower branch. E.g. 0.7 sets the target to 0.8, and after the animation the effective opacity
    // is 0.8 × 0.5 = 0.4.
    val averageAlpha = when {
        alphaState in 0f..0.6f -> {
            animatedVisibilityState.value = 0f
            animatedAlpha
        }
        alphaState in 0.6f..0.8f -> {
            animatedVisibilityState.value = 0.8f
            animatedAlpha
        }
        alphaState in 0.8f..1f -> {
            animatedVisibilityState.value = 1f
            animatedAlpha
        }
        else -> 1f
    }
    // Draws the overlay in the greyscale colour with the chosen alpha.
    Spacer(modifier = modifier.background(color = greyScale800.copy(alpha = averageAlpha)))
}
