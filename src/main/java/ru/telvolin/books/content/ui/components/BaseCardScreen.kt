/*
 * Renders a card screen for a list of cards: a toolbar with back and an optional share action,
 * then content chosen by the current CardListUiState. Data shows the selected card in a
 * ParallaxSheet. Its header item stacks the caller's header with a darkening overlay, and its body
 * opens with a rounded, shadowed top edge followed by the caller's body items. Error shows a
 * retry/offline screen and PlaceHolder shows a skeleton. The scroll position of the shared
 * LazyListState gives the share of the header scrolled away, and BlackedOutHeader turns that share
 * into a stepped, animated darkening.
 */
package ru.telvolin.books.content.ui.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import ru.telvolin.books.content.ui.R
import ru.telvolin.books.content.ui.entity.CardListUiState
import ru.telvolin.books.content.ui.entity.MultiBaseCardUiEntity
import ru.telvolin.books.content.ui.widget.ParallaxSheet
import ru.telvolin.books.content.ui.widget.roundOffDecimal
import ru.telvolin.books.core.utils.ErrorScreenRepeatWithOffline
import ru.telvolin.books.ui.compose.common.Toolbar
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.fakeLoadingPainter
import ru.telvolin.books.ui.compose.utils.byDevice
import ru.telvolin.books.ui.compose.utils.clipBackground
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder
import ru.telvolin.books.ui.compose.utils.mtsShadow

@Composable
fun <T : MultiBaseCardUiEntity> BaseCardScreen(
    modifier: Modifier = Modifier,
    scrollState: LazyListState,
    headerHeightPx: MutableState<Int>,
    cardState: CardListUiState<T>,
    isNeedShare: Boolean,
    currentCardIndex: Int,
    commonMultiCardApi: CommonMultiCardApi,
    header: @Composable (List<T>) -> Unit,
    body: LazyListScope.(
        Modifier,
        T,
    ) -> Unit,
    additionalContent: @Composable BoxScope.(T) -> Unit,
) {
    // Share of the first list item that has been scrolled out of view
    val blackedOutHeaderState = remember {
        // derivedStateOf recomputes this only when the scroll reads it depends on change. Readers
        // recompose only when the resulting float actually changes.
        derivedStateOf {
            // Inside run, offset and size refer to the first visible item's LazyListItemInfo, not
            // to the outer val. For example, with size 400 and offset -100, the result is
            // roundOffDecimal(100 / 400 = 0.25). Once the header item is no longer the first
            // visible item, the value falls back to 0.
            val offset = if (scrollState.firstVisibleItemIndex == 0) {
                scrollState.layoutInfo.visibleItemsInfo.getOrNull(0)?.run {
                    roundOffDecimal(abs(offset).toFloat() / size.toFloat())
                } ?: 0f
            } else {
                0f
            }
            offset
        }
    }

    // These State holders let the toolbar actions and the key-less derivedStateOf below read the
    // newest cardState and currentCardIndex without being recreated.
    val cardUiState = rememberUpdatedState(newValue = cardState)
    val cardIndex = rememberUpdatedState(newValue = currentCardIndex)

    Column(
        modifier = modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Toolbar(
            onBackPress = commonMultiCardApi::onBackPress,
            actions = {
                val cardStateValue = cardUiState.value
                if (cardStateValue is CardListUiState.Data) {
                    // currentCardIndex must be a valid index into content, otherwise this lookup
                    // throws. The share button is shown only when sharing is requested and the
                    // selected card is available.
                    if (isNeedShare && cardStateValue.content[cardIndex.value].isAvailable) {
                        IconButton(
                            onClick = commonMultiCardApi::onShareClick,
                            modifier = Modifier.size(32.dp),
                            content = {
                                Icon(
                                    modifier = Modifier.padding(5.dp),
                                    painter = painterResource(R.drawable.ic_share),
                                    contentDescription = "",
                                    tint = LibraryTheme.colors.iconPrimary
                                )
                            }
                        )
                    }
                }
            }
        )
        // Read once so the bottom filler, the sheet's rounded top and the body items all use the
        // same modal colour.
        val backgroundModal = LibraryTheme.colors.backgroundModal
        when (val currentState = cardUiState.value) {
            is CardListUiState.Data -> {
                // This yields null only while the state is not Data. The index lookup has the same
                // range requirement as in the toolbar.
                val entity by remember {
                    derivedStateOf {
                        (cardUiState.value as? CardListUiState.Data)?.content?.get(cardIndex.value)
                    }
                }
                // Copying into a plain local lets the lambdas below capture the value read in this
                // composition.
                val bodyData = entity
                // headerHeightPx is also handed to ParallaxSheet. Its pixel value is converted so
                // that the overlay can be sized in Dp.
                val cardHeightDp = with(LocalDensity.current) { headerHeightPx.value.toDp() }
                // The lambda is rebuilt only when the header, the state or the height changes.
                // blackedOutHeaderState is read inside the item, so scrolling recomposes that item
                // without rebuilding the lambda.
                val headerItems = remember<LazyListScope.(Modifier) -> Unit>(header, currentState, cardHeightDp) {
                    { m ->
                        item {
                            Box(modifier = m.background(LibraryTheme.colors.backgroundPrimary)) {
                                header(currentState.content)
                                // Placed after the header inside the same Box, so the overlay is
                                // drawn on top of it.
                                BlackedOutHeader(
                                    this,
                                    blackedOutHeaderState.value,
                                    cardHeightDp,
                                )
                            }
                        }
                    }
                }
                Box(contentAlignment = Alignment.TopStart) {
                    // Drawn first, so it lies beneath the sheet and fills the lower 30% of the box
                    // with the modal colour.
                    Spacer(
                        Modifier
                            .align(Alignment.BottomCenter)
                            .fillMaxWidth()
                            .fillMaxHeight(0.3f)
                            .background(backgroundModal)
                    )
                    // The body's second parameter is ignored; the entity comes from bodyData
                    // instead.
                    ParallaxSheet(
                        scrollState = scrollState,
                        headerHeightPx = headerHeightPx,
                        header = headerItems,
                        body = { m, _ ->
                        val shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
                        item {
                            // This item is a 20dp strip with a shadow and rounded top corners. The
                            // body items that follow share its background, so they continue the
                            // sheet below that edge.
                            Column(
                                modifier = m
                                    .fillMaxWidth()
                                    .mtsShadow(shape = shape, elevation = 12.dp)
                                    .clipBackground(color = backgroundModal, shape = shape),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                Spacer(Modifier.height(20.dp))
                            }
                        }
                        bodyData?.let { body(this, m.background(backgroundModal), it) }
                    })
                    // Called in this Box's scope after ParallaxSheet, so the extra content is
                    // drawn above the sheet.
                    bodyData?.let { additionalContent(this, it) }
                }
            }

            is CardListUiState.Error -> {
                Box(contentAlignment = Alignment.TopStart) {
                    // Both retry and offline reading are delegated to commonMultiCardApi.
                    ErrorScreenRepeatWithOffline(
                        networkErrorType = currentState.networkErrorType,
                        onClickRepeat = commonMultiCardApi::onClickRepeat,
                        onClickReadOffline = commonMultiCardApi::onReadOfflineClick,
                    )
                }
            }

            CardListUiState.PlaceHolder -> {
                MulticardPhoneSkeletonWidget()
            }
        }
    }
}

@Composable
private fun MulticardPhoneSkeletonWidget() {
    // Empty texts and an image act as skeleton blocks sized by defaultPlaceHolder. byDevice picks
    // between the paired padding and size values.
    Column(
        modifier = Modifier.padding(
            byDevice(PaddingValues(horizontal = 20.dp), PaddingValues(horizontal = 86.dp))
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            "",
            modifier = Modifier
                .padding(top = 8.dp)
                .fillMaxWidth()
                .defaultPlaceHolder(height = 16.dp)
        )

        // fakeLoadingPainter only supplies something to paint; the visible block comes from
        // defaultPlaceHolder.
        Image(
            modifier = Modifier
                .padding(top = 20.dp)
                .width(byDevice(190.dp, 244.dp))
                .height(byDevice(292.dp, 364.dp))
                .defaultPlaceHolder(),
            painter = fakeLoadingPainter.painter,
            contentDescription = ""
        )

        Text(
            "",
            modifier = Modifier
                .padding(top = 20.dp)
                .width(120.dp)
                .defaultPlaceHolder(
                    true,
                    RoundedCornerShape(16.dp),
                    16.dp,
                )
        )

        Text(
            text = "",
            modifier = Modifier
                .padding(top = 24.dp)
                .fillMaxWidth()
                .defaultPlaceHolder(true, RoundedCornerShape(4.dp), height = 48.dp)
        )
    }
}

/**
 * BoxScope is passed in explicitly so the overlay can align itself to the bottom of the header
 * Box. The overlay spans the full width and the given height, and its overall alpha of 0.5 halves
 * whatever colour alpha is animated.
 */
@Composable
private fun BlackedOutHeader(
    scope: BoxScope,
    alphaState: Float,
    height: Dp,
) {
    // This holds the animation target and is written during composition by the when below.
    // animateFloatAsState then eases toward it over 800ms.
    val lastOffset = remember { mutableStateOf(0f) }
    val alpha = animateFloatAsState(
        targetValue = lastOffset.value,
        animationSpec = tween(800),
    )
    val color = LibraryTheme.colors.greyscale800
    // The overlay is bottom-aligned and as tall as the header, so it covers the header from below.
    val baseModifier = scope.run { Modifier.align(Alignment.BottomCenter) }
        .fillMaxWidth()
        .height(height)
        .alpha(0.5f)

    // The darkening steps up as the header scrolls away
    val modifier = when (alphaState) {
        in 0f..0.6f -> {
            // Branches are checked in order, so a boundary value such as 0.6 lands here and 0.8
            // lands in the middle branch. Up to 0.6 the target is 0, which fades the overlay out.
            lastOffset.value = 0f
            baseModifier.background(color.copy(alpha.value))
        }

        in 0.6f..0.8f -> {
            // For example, a share of 0.7 sets the target to 0.8. The colour alpha then animates
            // toward 0.8, which shows as 0.4 after the 0.5 alpha modifier.
            lastOffset.value = 0.8f
            baseModifier.background(color.copy(alpha.value))
        }

        in 0.8f..1f -> {
            lastOffset.value = 1f
            // A share above 0.8 sets the target to fully opaque colour, which is visible at half
            // strength.
            baseModifier.background(color.copy(alpha.value))
        }

        else -> baseModifier.background(color.copy(1f))
    }
    // Values outside 0..1 skip the animation and use full colour alpha without changing
    // lastOffset.
    Spacer(modifier)
}
