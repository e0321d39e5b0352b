/*
 * Renders a podcast card screen from a PodcastsCardUiState. A toolbar sits on top, and below it
 * comes one of three things: a parallax sheet with a header and body supplied by the caller, an
 * error screen, or a skeleton placeholder. The list scroll state feeds a derived fraction of how
 * far the first item has scrolled out, and that fraction drives a stepped, animated dark overlay
 * over the header. Every user action (wish, share, back, retry, offline reading) is forwarded to
 * the shared CommonPodcastApi. The header height in pixels is a MutableState passed to
 * ParallaxSheet and also read here to size the overlay.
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
import ru.telvolin.books.content.ui.widget.ParallaxSheet
import ru.telvolin.books.content.ui.widget.roundOffDecimal
import ru.telvolin.books.core.utils.ErrorScreenRepeatWithOffline
import ru.telvolin.books.podcasts.di.api.CommonPodcastApi
import ru.telvolin.books.podcasts.parent.ui.entity.PodcastsCardUiEntity
import ru.telvolin.books.podcasts.parent.ui.entity.PodcastsCardUiState
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.common.Toolbar
import ru.telvolin.books.ui.compose.entity.WishUiState
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.fakeLoadingPainter
import ru.telvolin.books.ui.compose.utils.byDevice
import ru.telvolin.books.ui.compose.utils.clipBackground
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder
import ru.telvolin.books.ui.compose.utils.mtsShadow

/**
 * Callers provide the header composable and a LazyListScope extension for the body, and both
 * receive the current PodcastsCardUiEntity. The body also receives a modifier already painted with
 * the modal background color. Nothing is shown below the toolbar for state variants other than
 * Data, Error and PlaceHolder.
 */
@Composable
internal fun PodcastsBaseCardScreen(
    modifier: Modifier = Modifier,
    scrollState: LazyListState,
    headerHeightPx: MutableState<Int>,
    cardState: PodcastsCardUiState,
    commonPodcastApi: CommonPodcastApi,
    header: @Composable (PodcastsCardUiEntity) -> Unit,
    body: LazyListScope.(Modifier, PodcastsCardUiEntity) -> Unit,
) {

    // Share of the first list item that has been scrolled out of view
    val blackedOutHeaderState by remember {
        // derivedStateOf recomputes only when the scroll fields it reads change, and readers
        // recompose only when the rounded result differs, not on every scrolled pixel. When the
        // first list item is not the first visible one, or no item is visible, the result is 0f.
        derivedStateOf {
            if (scrollState.firstVisibleItemIndex == 0) {
                scrollState.layoutInfo.visibleItemsInfo.getOrNull(0)?.let {
                    // The first item's offset goes negative as it scrolls up, so abs turns it into
                    // the hidden distance. For example, offset -450 with size 600 gives 0.75,
                    // which BlackedOutHeader maps to its 0.8 target.
                    roundOffDecimal(abs(it.offset).toFloat() / it.size)
                } ?: 0f
            } else 0f
        }
    }

    // Wrapping the parameter in rememberUpdatedState lets the click lambdas below read the latest
    // state at click time rather than the value captured when they were created.
    val cardUiState by rememberUpdatedState(cardState)

    Column(
        modifier = modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Wish and share actions appear only for loaded content marked as available; in every
        // other state the toolbar keeps just its back action.
        Toolbar(
            actions = {
                if (cardUiState is PodcastsCardUiState.Data &&
                    (cardUiState as PodcastsCardUiState.Data).content.isAvailable
                ) {

                    // The flag sent to onWishClick is true when the item is not yet wished (state
                    // NONE), so one button both adds and removes. The icon below switches from
                    // plus to minus to match.
                    IconButton(
                        onClick = {
                            commonPodcastApi.onWishClick(
                                (cardUiState as PodcastsCardUiState.Data).content.wishState ==
                                        WishUiState.NONE
                            )
                        },
                        modifier = Modifier.size(32.dp)
                    ) {
                        Icon(
                            painter = when ((cardUiState as PodcastsCardUiState.Data).content.wishState) {
                                WishUiState.NONE -> painterResource(id = R.drawable.ui_ic_wish_button_plus)
                                else -> painterResource(id = R.drawable.ui_ic_wish_minus)
                            },
                            tint = LibraryTheme.colors.iconPrimary,
                            contentDescription = null
                        )
                    }
                    Spacer(
                        modifier = Modifier
                            .width(26.dp)
                    )
                    IconButton(
                        onClick = { commonPodcastApi.onShareClick() },
                        modifier = Modifier.size(32.dp)
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ui_ic_share),
                            tint = LibraryTheme.colors.iconPrimary,
                            contentDescription = null,
                            modifier = Modifier
                        )
                    }
                }
            },
            onBackPress = { commonPodcastApi.onBackPress() }
        )
        // Read once here so the same modal color paints both the strip behind the sheet and the
        // background passed into the caller's body.
        val bodyColor = LibraryTheme.colors.backgroundModal
        when (val state = cardUiState) {
            is PodcastsCardUiState.Data -> {
                val bodyData = state.content
                // Converting the shared pixel height to dp during composition makes this screen
                // recompose whenever the header height changes, which keeps the overlay the same
                // height as the header.
                val cardHeightDp = with(LocalDensity.current) { headerHeightPx.value.toDp() }
                Box() {
                    // Fills the lower 30% of the box with the body color, underneath the sheet.
                    Spacer(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .fillMaxWidth()
                            .fillMaxHeight(0.3f)
                            .background(bodyColor)
                    )
                    // ParallaxSheet gets the same scroll state that blackedOutHeaderState
                    // observes, so the overlay fraction follows the sheet's own scrolling.
                    ParallaxSheet(
                        scrollState = scrollState,
                        headerHeightPx = headerHeightPx,
                        header = { modifier ->
                            item {
                                // The header is emitted as the first list item, which is the item
                                // whose offset blackedOutHeaderState measures.
                                Box(
                                    modifier = modifier
                                        .background(LibraryTheme.colors.backgroundPrimary)
                                ) {
                                    header.invoke(state.content)
                                    // Drawn after the header inside the same Box, so it lies on
                                    // top of it.
                                    BlackedOutHeader(
                                        alphaState = blackedOutHeaderState,
                                        height = cardHeightDp
                                    )
                                }
                            }
                        }, body = { modifier, _ ->
                            item {
                                val radius = 12.dp
                                // Only the top corners are rounded, so this item forms the curved
                                // upper edge of the sheet above the caller's body items. The 12dp
                                // radius value is used as the shadow elevation.
                                val shape = RoundedCornerShape(
                                    topStart = 20.dp,
                                    topEnd = 20.dp,
                                    bottomEnd = 0.dp,
                                    bottomStart = 0.dp
                                )

                                Column(
                                    modifier = modifier
                                        .fillMaxWidth()
                                        .mtsShadow(
                                            elevation = radius,
                                            shape = shape
                                        )
                                        .clipBackground(
                                            color = LibraryTheme.colors.backgroundModal,
                                            shape = shape
                                        ),
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start
                                ) {
                                    // The 20dp spacer gives this edge item its height; it carries
                                    // no content.
                                    Spacer(
                                        modifier = Modifier
                                            .height(20.dp)
                                    )
                                }
                            }
                            body.invoke(this, modifier.background(bodyColor), bodyData)
                        },
                    )
                }
            }

            is PodcastsCardUiState.Error -> {
                // Retry and offline-reading taps are forwarded to the API, and the state's
                // networkErrorType is passed through to the error screen.
                Box() {
                    ErrorScreenRepeatWithOffline(
                        networkErrorType = state.networkErrorType,
                        onClickRepeat = { commonPodcastApi.onClickRepeat() },
                        onClickReadOffline = { commonPodcastApi.onReadOfflineClick() }
                    )
                }
            }

            // The skeleton is shown for the placeholder state; any other unmatched state renders
            // nothing below the toolbar.
            PodcastsCardUiState.PlaceHolder -> PodcastsPhoneSkeletonWidget()
            else -> {}
        }
    }
}

/**
 * Static loading skeleton made of a square cover, three title bars, a few header blocks, then a
 * repeated list of grey blocks. The empty Text elements exist only to carry the sizes given to
 * defaultPlaceHolder.
 */
@Composable
internal fun PodcastsPhoneSkeletonWidget() {
    // phoneMod and phone2Mod hold the same 20dp top padding, while phone3Mod adds 20dp at the
    // bottom to separate the title bars from the blocks below.
    val phoneMod = Modifier.padding(
        top = 20.dp
    )

    val phone2Mod = Modifier.padding(
        top = 20.dp
    )

    val phone3Mod = Modifier.padding(
        top = 20.dp,
        bottom = 20.dp
    )

    // byDevice picks one of two horizontal paddings, 20dp or 86dp; the cover size below is chosen
    // between 190dp and 244dp the same way.
    Column(
        modifier = Modifier
            .padding(
                byDevice(
                    PaddingValues(horizontal = 20.dp),
                    PaddingValues(horizontal = 86.dp)
                )
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        val coverSize = byDevice(
            190.dp,
            244.dp
        )

        Image(
            modifier = phoneMod
                .width(coverSize)
                .height(coverSize)
                .defaultPlaceHolder(),
            painter = fakeLoadingPainter.painter,
            contentDescription = ""
        )

        // The two 295dp bars and the following 169dp bar share the 16dp placeholder width argument
        // but differ in their own width modifier.
        Text(
            text = "",
            modifier = phone2Mod
                .width(295.dp)
                .defaultPlaceHolder(visible = true, width = 16.dp)
        )

        Text(
            text = "",
            modifier = phone2Mod
                .width(295.dp)
                .defaultPlaceHolder(visible = true, width = 16.dp)
        )

        Text(
            text = "",
            modifier = phone3Mod
                .width(169.dp)
                .defaultPlaceHolder(visible = true, width = 16.dp)
        )

        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Text(
                text = "",
                modifier = Modifier
                    .height(44.dp)
                    .fillMaxWidth()
                    .defaultPlaceHolder(visible = true, width = 335.dp, height = 44.dp)
            )

            Text(
                text = "",
                modifier = phoneMod
                    .height(32.dp)
                    .fillMaxWidth()
                    .defaultPlaceHolder(visible = true, width = 335.dp, height = 32.dp)
            )

            Text(
                text = "",
                modifier = phoneMod
                    .size(202.dp, 32.dp)
                    .defaultPlaceHolder(visible = true, width = 202.dp, height = 32.dp)
            )

            // Twenty rows are composed eagerly inside a Column without scrolling, so rows beyond
            // the screen height are still laid out.
            repeat(20) {

                Column(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    Text(
                        text = "",
                        modifier = phoneMod
                            .height(60.dp)
                            .fillMaxWidth()
                            .defaultPlaceHolder(visible = true, height = 60.dp)
                    )

                    // SpaceBetween pushes the 117dp block to the left edge and the 32dp square to
                    // the right edge.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = "",
                            modifier = phoneMod
                                .size(117.dp, 32.dp)
                                .defaultPlaceHolder(visible = true, width = 117.dp, height = 32.dp)
                        )
                        Text(
                            text = "",
                            modifier = phoneMod
                                .size(32.dp, 32.dp)
                                .defaultPlaceHolder(visible = true, width = 32.dp, height = 32.dp)
                        )

                    }

                }

            }

        }

    }

}

/**
 * Dark overlay across the bottom of the header whose opacity steps with the scrolled fraction
 * instead of following it continuously.
 */
@Composable
private fun BoxScope.BlackedOutHeader(
    alphaState: Float,
    height: Dp
) {

    // The target is held in remembered state so it survives recompositions, and the animation
    // restarts toward it whenever it changes.
    val targetChangeAlpha = remember { mutableStateOf(0f) }
    // tween(800) eases each step change over 800 ms. Because the animated value is what gets
    // drawn, even an abrupt jump in the scroll fraction fades in.
    val alphaChangeState = animateFloatAsState(
        targetValue = targetChangeAlpha.value,
        animationSpec = tween(800),
        label = ""
    )

    // The overlay darkens in steps as the header scrolls away
    Spacer(
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .fillMaxWidth()
            .height(height)
            .alpha(0.5f)
            .background(
                color = LibraryTheme.colors.greyscale800.copy(
                    alpha = when (alphaState) {
                        in 0f..0.6f -> {
                            // The ranges overlap at their ends and when takes the first match, so
                            // exactly 0.6 lands in this band and exactly 0.8 in the next one.
                            targetChangeAlpha.value = 0f
                            alphaChangeState.value
                        }

                        in 0.6f..0.8f -> {
                            // Fractions above 0.6 and up to 0.8 target 0.8. The alpha(0.5f)
                            // modifier halves whatever value is drawn, so this band settles at
                            // about 0.4 of the color's own opacity.
                            targetChangeAlpha.value = 0.8f
                            alphaChangeState.value
                        }

                        in 0.8f..1f -> {
                            // Above 0.8 the target is 1f. Any value outside 0 to 1 skips the
                            // animation and uses 1f at once.
                            targetChangeAlpha.value = 1f
                            alphaChangeState.value
                        }

                        else -> 1f
                    }
                )
            )
    )

}
