/*
 * Draws one selectable offer card with Jetpack Compose from an OfferWidgetUiData, and builds
 * sample ClientOfferState.Data holding two offers. The card sits inside ButtonAnimation, which
 * forwards taps to data.onClick, and every visual choice is driven by data.isSelected and
 * data.isPlaceholder. Below a title row with a radio button, the column stacks optional blocks for
 * description, additional offer, conditions, free period and restriction, each shown only when its
 * value is non-empty. While isPlaceholder is true, the title, radio button and both description
 * texts are drawn as fixed-size placeholder shapes instead of their content.
 */
package ru.telvolin.books.offer.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.telvolin.books.offer.ppc.providers.ClientOfferState
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.common.ButtonAnimation
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.byDevice
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder
import ru.telvolin.books.ui.compose.utils.isNotEmpty
import ru.telvolin.books.ui.compose.utils.mtsShadow
import ru.telvolin.books.ui.compose.utils.thenIf
import ru.telvolin.books.ui.compose.utils.UiText
import ru.telvolin.books.ui.compose.widget.AdditionalInformation
import ru.telvolin.books.ui.compose.widget.ConditionTypeUi
import ru.telvolin.books.ui.compose.widget.ConditionUiData
import ru.telvolin.books.ui.compose.widget.DiscountPriceTitle
import ru.telvolin.books.ui.compose.widget.DiscountPriceUiEntity
import ru.telvolin.books.ui.compose.widget.RadioButtonWidget
import ru.telvolin.books.ui.compose.widget.TransferConditionLayout

/**
 * The modifier argument goes on the outer Column, so the caller's size and padding constraints
 * apply outside the shadow, background, border and the 16 dp inner padding.
 */
@Composable
fun OfferWidget(
    modifier: Modifier = Modifier,
    data: OfferWidgetUiData
) {
    // A placeholder card is not clickable, so a tap cannot fire onClick for an offer whose data is
    // still a skeleton.
    ButtonAnimation(
        isClickable = !data.isPlaceholder,
        onClick = data.onClick,
        content = {
            Column(
                modifier = modifier
                    .mtsShadow(elevation = 2.dp, shape = shape)
                    .background(color = LibraryTheme.colors.backgroundModal,
                        shape = shape)
                    .thenIf(
                        data.isSelected && !data.isPlaceholder,
                        Modifier.border(selectedBorderWidth, selectedBorderColor, shape)
                    )
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // SpaceBetween pushes the radio button to the far end of the row, and
                // CenterVertically aligns it with the title's middle.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Weight is applied only for real content, so a long title fills the free
                    // space and pushes against the radio button. A placeholder keeps a fixed width
                    // picked by byDevice from 260 dp or 420 dp, with a height of 24 dp.
                    DiscountPriceTitle(
                        modifier = Modifier
                            .thenIf(!data.isPlaceholder, Modifier.weight(1f))
                            .defaultPlaceHolder(
                                visible = data.isPlaceholder,
                                width = byDevice(260.dp, 420.dp),
                                height = 24.dp
                            ),
                        entity = data.title
                    )
                    // This fixed 4 dp gap stays even when the weighted title uses all remaining
                    // space, so the title never touches the radio button.
                    Spacer(modifier = Modifier.width(4.dp))
                    // The 2 dp padding is applied before the 20 by 20 dp circular placeholder, so
                    // the skeleton sits inside the same padded slot the real button uses.
                    RadioButtonWidget(
                        isSelected = data.isSelected,
                        modifier = Modifier
                            .padding(2.dp)
                            .defaultPlaceHolder(
                                visible = data.isPlaceholder,
                                shape = CircleShape,
                                width = 20.dp,
                                height = 20.dp
                            ),
                    )
                }
                // Each optional block puts its leading spacer inside its own if. A missing block
                // therefore adds no extra gap, and the spacing stays even whichever blocks are
                // present.
                if (data.description.isNotEmpty()) {
                    Spacer(modifier = Modifier.size(8.dp))
                    Text(
                        text = data.description.asString(),
                        modifier = Modifier.defaultPlaceHolder(
                            visible = data.isPlaceholder,
                            width = byDevice(240.dp, 358.dp),
                            height = 24.dp
                        ),
                        color = LibraryTheme.colors.textPrimary,
                        style = LibraryTheme.typography.p3RegularComp
                    )
                }
                // This follows the same pattern and placeholder sizes as the description above, so
                // the two text lines line up when both are shown.
                if (data.additionalOffer.isNotEmpty()) {
                    Spacer(modifier = Modifier.size(8.dp))
                    Text(
                        text = data.additionalOffer.asString(),
                        modifier = Modifier.defaultPlaceHolder(
                            visible = data.isPlaceholder,
                            width = byDevice(240.dp, 358.dp),
                            height = 24.dp
                        ),
                        color = LibraryTheme.colors.textPrimary,
                        style = LibraryTheme.typography.p3RegularComp
                    )
                }
                // The 12 dp spacer is added once before the whole list, not before each item.
                if (data.conditions.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(12.dp))
                    data.conditions.forEachIndexed { index, conditionData ->
                        TransferConditionLayout(
                            condition = conditionData,
                            isPlaceholder = data.isPlaceholder
                        )
                        // The 10 dp gaps go only between conditions. For example, the two preview
                        // conditions get one gap, and a single condition gets none, so no trailing
                        // space is left before the next block.
                        if (index != data.conditions.lastIndex) {
                            Spacer(modifier = Modifier.height(10.dp))
                        }
                    }
                }

                // Unlike the texts above, this row takes no placeholder modifier. If freePeriod is
                // non-empty, its icon and text are drawn normally even while isPlaceholder is
                // true.
                if (data.freePeriod.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(10.dp))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The contentDescription is a fixed Russian label, so screen readers
                        // announce it in Russian whatever the app locale.
                        Image(
                            painter = painterResource(R.drawable.ic_trial_period),
                            contentDescription = "пробный период",
                        )

                        Spacer(modifier = Modifier.width(6.dp))
                        Text(
                            text = data.freePeriod.asString(),
                            color = LibraryTheme.colors.textPositive,
                            style = LibraryTheme.typography.p3RegularComp
                        )
                    }
                }
                // The restriction UiText is passed on unconverted, and the placeholder flag goes
                // to AdditionalInformation, which handles both.
                if (data.restriction.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(12.dp))
                    AdditionalInformation(
                        modifier = Modifier.fillMaxWidth(),
                        text = data.restriction,
                        isPlaceHolder = data.isPlaceholder
                    )
                }
            }
        }
    )
}

/**
 * Builds two contrasting offers for previews. The first is selected and fills the free period, two
 * conditions and the restriction; the second is unselected and has only a description. Together
 * they cover both the fully expanded card and the minimal one. The unnamed UiText.empty argument,
 * the button text and the trailing empty lambda complete the ClientOfferState.Data constructor
 * call.
 */
@Suppress("FunctionName")
fun generateDataForPreview(): ClientOfferState.Data = ClientOfferState.Data(
    offerWidgetData = listOf(
        OfferWidgetState.Data(
            isSelected = true,
            title = DiscountPriceUiEntity(
                name = UiText.DynamicText("Чуть-Чуть"),
                discountPriceText = UiText.DynamicText("за 200 Р"),
                oldPriceText = UiText.DynamicText("1000 Р"),
            ),
            description = UiText.empty,
            freePeriod = UiText.DynamicText("14 дней бесплатно"),
            conditions = listOf(
                ConditionUiData(2, ConditionTypeUi.Book, UiText.DynamicText("2 книги из платного каталога")),
                ConditionUiData(1, ConditionTypeUi.Catalog, UiText.DynamicText("Доступ к основному каталогу")),
            ),
            restriction = UiText.DynamicText("Какае то модная подпиза за очень дорого"),
            additionalOffer = UiText.empty,
            foreignOfferInforming = null,
            onClick = { }
        ),
        OfferWidgetState.Data(
            isSelected = false,
            title = DiscountPriceUiEntity(
                name = UiText.DynamicText("Чуть-Чуть"),
                discountPriceText = UiText.DynamicText("за 200 Р"),
                oldPriceText = UiText.DynamicText("1000 Р"),
            ),
            description = UiText.DynamicText("Останется у вас навсегда"),
            freePeriod = UiText.empty,
            conditions = emptyList(),
            restriction = UiText.empty,
            additionalOffer = UiText.empty,
            foreignOfferInforming = null,
            onClick = { }
        ),
    ),
    UiText.empty,
    actionButtonText = UiText.DynamicText("Подписаться за 249 Р в месяц"),
) { }
