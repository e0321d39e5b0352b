/*
 * Builds the phone layout of the multi-card screen by passing the card state, scroll state and
 * header height to BaseCardScreen, along with a header, a sheet body and a floating bottom button.
 * The same absorber is both attached as a modifier that absorbs Glide requests and handed to the
 * sheet as its request tracker. The floating button is shown only when CheckReleaseSoonContent
 * reaches its ready content and isOpenContentButtonShow is true. Its look comes from the
 * read-button state that actionHeaderApi exposes for the item, and its clicks go to
 * commonMultiCardApi.onMultiButtonClick.
 */
package ru.telvolin.books.multicard.ui.multicard

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

import ru.telvolin.books.content.ui.components.ActionHeaderApi
import ru.telvolin.books.content.ui.components.BaseCardScreen
import ru.telvolin.books.content.ui.components.CommonMultiCardApi
import ru.telvolin.books.content.ui.entity.CardListUiState
import ru.telvolin.books.content.ui.entity.MultiCardButtonState
import ru.telvolin.books.core.manager.image.GlideRequestsAbsorberImpl
import ru.telvolin.books.core.manager.image.absorbGlideRequests
import ru.telvolin.books.multicard.entity.CardUiEntity
import ru.telvolin.books.multicard.ui.multicard.header.MultiCardHeader
import ru.telvolin.books.multicard.ui.multicard.sheet.multiCardSheet
import ru.telvolin.books.ui.compose.common.PrimaryButton
import ru.telvolin.books.ui.compose.ext.CheckReleaseSoonContent

/**
 * density is used only to turn the 30.dp slide offset into pixels for the enter and exit
 * animations of the floating button. headerHeightPx is passed on to BaseCardScreen without being
 * read here.
 */
@Composable
internal fun MultiCardPhone(
    absorber: GlideRequestsAbsorberImpl,
    cardState: CardListUiState<CardUiEntity>,
    scrollState: LazyListState,
    headerHeightPx: MutableState<Int>,
    isOpenContentButtonShow: State<Boolean>,
    currentCardIndex: Int,
    density: Density,
    actionHeaderApi: ActionHeaderApi,
    commonMultiCardApi: CommonMultiCardApi
) {
    // The test tag ends in "true" while cardState is anything other than Data, and in "false" once
    // data arrives, giving for example "BaseCardScreen isPlaceholder true".
    BaseCardScreen(
        modifier = Modifier
            .absorbGlideRequests(absorber)
            .testTag("BaseCardScreen isPlaceholder " + (cardState !is CardListUiState.Data)),
        cardState = cardState,
        scrollState = scrollState,
        headerHeightPx = headerHeightPx,
        isNeedShare = true,
        currentCardIndex = currentCardIndex,
        commonMultiCardApi = commonMultiCardApi,
        header = { cardList ->
            MultiCardHeader(
                cardList = cardList,
                currentCardIndex = currentCardIndex,
                actionHeaderApi = actionHeaderApi
            )
        },
        body = { modifier, cardUiEntity ->
            multiCardSheet(
                modifier = modifier,
                data = cardUiEntity,
                commonMultiCardApi = commonMultiCardApi,
                requestTracker = absorber
            )
        },
        additionalContent = { item ->
            item.catalogId.CheckReleaseSoonContent(
                contentReady = {
                    AnimatedVisibility(
                        visible = isOpenContentButtonShow.value,
                        modifier = Modifier.align(Alignment.BottomCenter),
                        enter = slideInVertically(initialOffsetY = { with(density) { 30.dp.roundToPx() } }) + fadeIn(),
                        exit = slideOutVertically(targetOffsetY = { with(density) { 30.dp.roundToPx() } }) + fadeOut()
                    ) {
                        // This call sits inside the AnimatedVisibility content, so it runs only
                        // while the button is visible or animating out. It is keyed by the current
                        // item's id.
                        val observeReadButtonState = actionHeaderApi.observeReadButtonState(item.id)
                        // The overload of collectAsState without an initial value exists only for
                        // StateFlow, so the state starts from the flow's current value. Each new
                        // emission recomposes the when block below.
                        val stateButton = observeReadButtonState.collectAsState()

                        // Loading shows a spinner button, and a loaded model shows the real
                        // button. Any other state draws nothing inside the animated area.
                        when (val stateMultiCard = stateButton.value) {
                            MultiCardButtonState.Loading -> {
                                // The width is set to the full screen width and the padding is
                                // applied inside it, so the visible button is 40dp narrower. On a
                                // 360dp screen that gives a 320dp button. The empty text and no-op
                                // click leave only the loading indicator.
                                PrimaryButton(
                                    modifier =
                                    Modifier
                                        .width(LocalConfiguration.current.screenWidthDp.dp)
                                        .padding(
                                            start = 20.dp,
                                            end = 20.dp,
                                            bottom = 20.dp
                                        ),
                                    text = "",
                                    onClick = { },
                                    isLoading = true
                                )
                            }

                            is MultiCardButtonState.MultiCardButtonModelUiEntity -> {
                                // An unavailable item gets no button even when the model has
                                // loaded.
                                if (item.isAvailable) {
                                    // The text is resolved once during composition and reused both
                                    // as the label and as buttonText in the click callback.
                                    val buttonText = stateMultiCard.mainButton.text.asString()
                                    val buttonAction = stateMultiCard.mainButton.action
                                    // The price falls back in order. First comes the main button's
                                    // price, then the first additional button with a non-null
                                    // price, and otherwise null. For a main button without
                                    // actionData and additional buttons [A without a price, B with
                                    // price p], the result is p.
                                    val price = stateMultiCard.mainButton.actionData?.price
                                        ?: stateMultiCard.additionalButtons
                                            .firstOrNull { it.actionData?.price != null }?.actionData?.price
                                    // The click reports isMainButton and floatingButton as true.
                                    // The spinner follows the main button's own isLoading flag
                                    // rather than the Loading state.
                                    PrimaryButton(
                                        modifier =
                                        Modifier
                                            .width(LocalConfiguration.current.screenWidthDp.dp)
                                            .padding(
                                                start = 20.dp,
                                                end = 20.dp,
                                                bottom = 20.dp
                                            ),
                                        text = buttonText,
                                        onClick = {
                                            commonMultiCardApi.onMultiButtonClick(
                                                contentId = item.id,
                                                action = buttonAction,
                                                buttonText = buttonText,
                                                isMainButton = true,
                                                floatingButton = true,
                                                contentPrice = price
                                            )
                                        },
                                        isLoading = stateMultiCard.mainButton.isLoading
                                    )
                                }
                            }

                            else -> {}
                        }
                    }
                }
            )
        }
    )
}
