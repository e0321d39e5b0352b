/*
 * Builds the tablet multi-card screen by handing the generic BaseCardScreenTablet a sheet width, a
 * header slot, a sheet body slot and a floating bottom button slot. The sheet width comes from the
 * current configuration. The header and body delegate to the tablet header and sheet composables.
 * The bottom button reads a per-card button state from actionHeaderApi. Its clicks go to
 * commonMultiCardApi together with the main button's action, label and a resolved price.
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import ru.telvolin.books.content.ui.BaseCardScreenTablet
import ru.telvolin.books.content.ui.components.ActionHeaderApi
import ru.telvolin.books.content.ui.components.CommonMultiCardApi
import ru.telvolin.books.content.ui.entity.CardListUiState
import ru.telvolin.books.content.ui.entity.MultiCardButtonState
import ru.telvolin.books.core.manager.image.GlideRequestsAbsorberImpl
import ru.telvolin.books.core.manager.image.absorbGlideRequests
import ru.telvolin.books.multicard.entity.CardUiEntity
import ru.telvolin.books.multicard.ui.multicard.header.tablet.MultiCardHeaderTablet
import ru.telvolin.books.multicard.ui.multicard.sheet.tablet.horizontalPaddingSheet
import ru.telvolin.books.multicard.ui.multicard.sheet.tablet.multiCardSheetTablet
import ru.telvolin.books.ui.compose.common.PrimaryButton
import ru.telvolin.books.ui.compose.ext.CheckReleaseSoonContent

/**
 * Composable для экрана мультикарточки (планшет)
 *
 * @param cardState - состояние карточки
 * @param scrollState - состояние скрола
 * @param isOpenContentButtonShow - показывать ли кнопку открыть контент
 * @param currentCardIndex - индекс текущей карточки
 * @param density - плотность дисплея
 * @param actionHeaderApi - коллбэк для хедера
 * @param commonMultiCardApi - коллбэк для шита и кнопок синопсиса
 */
@Composable
public fun MultiCardTablet(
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
    // Reading LocalConfiguration here makes the remembered sheet width update on rotation or
    // resize, because the configuration is the remember key.
    val configuration = LocalConfiguration.current
    val horizontalPadding = horizontalPaddingSheet()
    // The sheet is sized from the shorter screen side, so it keeps the same width in portrait and
    // landscape. For example, on a 1280x800 dp landscape screen with a horizontal padding of 24,
    // the width is 800 - 48 = 752 dp.
    val sheetWidth =
        remember(configuration) {
            when {
                configuration.screenWidthDp > configuration.screenHeightDp -> configuration.screenHeightDp.dp
                else -> configuration.screenWidthDp.dp
            } - (horizontalPadding * 2).dp
        }
    // The test tag includes whether the state is a placeholder, so tests can tell loading states
    // from loaded data. Every state except CardListUiState.Data is tagged as a placeholder.
    BaseCardScreenTablet(
        modifier =
            Modifier
                .absorbGlideRequests(absorber)
                .testTag("BaseCardScreen isPlaceholder ${cardState !is CardListUiState.Data}"),
        width = sheetWidth,
        scrollState = scrollState,
        headerHeightPx = headerHeightPx,
        cardState = cardState,
        isNeedShare = true,
        commonMultiCardApi = commonMultiCardApi,
        currentCardIndex = currentCardIndex,
        header = { cardList -> MultiCardHeaderTablet(cardList, currentCardIndex, actionHeaderApi) },
        body = { modifier, cardUiEntity ->
            multiCardSheetTablet(modifier, cardUiEntity, commonMultiCardApi, absorber)
        },
        additionalContent = { cardUiEntity ->
            cardUiEntity.catalogId.CheckReleaseSoonContent {
                // The button's visibility follows isOpenContentButtonShow. On show it slides up
                // from 30 dp below its resting spot and fades in, and it reverses on hide. The
                // offset lambdas are remembered per density, so the dp-to-px conversion uses the
                // current display density.
                AnimatedVisibility(
                    visible = isOpenContentButtonShow.value,
                    modifier = Modifier.align(Alignment.BottomCenter),
                    enter =
                        slideInVertically(
                            initialOffsetY = remember(density) { { with(density) { 30.dp.roundToPx() } } }
                        ) + fadeIn(),
                    exit =
                        slideOutVertically(
                            targetOffsetY = remember(density) { { with(density) { 30.dp.roundToPx() } } }
                        ) + fadeOut()
                ) {
                    // The read-button state is observed per card id. Only the Loading state and
                    // the model state draw anything. Every other value falls through to the empty
                    // else branch, so no button is shown.
                    val buttonState = actionHeaderApi.observeReadButtonState(cardUiEntity.id).collectAsState()
                    when (val buttonStateValue = buttonState.value) {
                        MultiCardButtonState.Loading -> {
                            // The placeholder has the same width and padding as the real button,
                            // so switching from Loading to data does not shift the layout. It has
                            // empty text and a no-op click.
                            PrimaryButton(
                                modifier =
                                    Modifier
                                        .width(LocalConfiguration.current.screenWidthDp.dp)
                                        .padding(
                                            // paddingLeft
                                            start = 86.dp,
                                            // paddingRight
                                            end = 86.dp,
                                            bottom = 20.dp
                                        ),
                                text = "",
                                onClick = { },
                                placeholder = true
                            )
                        }
                        is MultiCardButtonState.MultiCardButtonModelUiEntity -> {
                            // When the model has loaded but the card is not available, nothing is
                            // drawn, even though the animated container is visible.
                            if (cardUiEntity.isAvailable) {
                                // The label is the main button's text resolved to a string in the
                                // current composition. The same string is passed back on click.
                                val text =
                                    (buttonState.value as MultiCardButtonState.MultiCardButtonModelUiEntity)
                                        .mainButton.text.asString()
                                val additionalBtnAction = buttonStateValue.mainButton.action
                                // The price prefers the main button's own action data. Otherwise
                                // it takes the first additional button whose action data has a
                                // non-null price. For example, with a main price of null and
                                // additional prices [null, 199], it resolves to 199, and if none
                                // is found the price is null.
                                val additionalBtnPrice =
                                    buttonStateValue.mainButton.actionData?.price
                                        ?: buttonStateValue
                                            .additionalButtons
                                            .firstOrNull { it.actionData?.price != null }
                                            ?.actionData
                                            ?.price
                                // The button spans the screen width with 86 dp inset on each side
                                // and 20 dp at the bottom. While the main button reports isLoading
                                // it shows a spinner and is disabled, which stops repeated
                                // onMultiButtonClick calls during that time.
                                PrimaryButton(
                                    modifier =
                                        Modifier
                                            .width(LocalConfiguration.current.screenWidthDp.dp)
                                            .padding(
                                                // paddingLeft
                                                start = 86.dp,
                                                // paddingRight
                                                end = 86.dp,
                                                bottom = 20.dp
                                            ),
                                    text = text,
                                    onClick = {
                                        commonMultiCardApi.onMultiButtonClick(
                                            cardUiEntity.id,
                                            additionalBtnAction,
                                            text,
                                            true,
                                            true,
                                            additionalBtnPrice
                                        )
                                    },
                                    enable = !buttonStateValue.mainButton.isLoading,
                                    isLoading = buttonStateValue.mainButton.isLoading
                                )
                            }
                        }
                        else -> {
                            // do nothing
                        }
                    }
                }
            }
        }
    )
}
