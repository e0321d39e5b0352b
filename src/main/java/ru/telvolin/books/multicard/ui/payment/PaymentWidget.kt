/*
 * Draws the payment block for a piece of content by switching on a PaymentInfoUiEntity state: an
 * offer with actions, a loading skeleton, an error with retry, an all-options button only, an
 * awaiting-payment spinner, or nothing. The Data, Placeholder and Empty states sit inside
 * PaymentWidgetBackground, a rounded card. The Error and AwaitPayment states are plain centred
 * columns. Clicks go to callbacks carried by the state itself, and contentId is used only as the
 * argument to onAllClick.
 */
package ru.telvolin.books.multicard.ui.payment

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.telvolin.books.multicard.R
import ru.telvolin.books.multicard.entity.PaymentInfoUiEntity
import ru.telvolin.books.ui.compose.common.HeightState
import ru.telvolin.books.ui.compose.common.PrimaryButton
import ru.telvolin.books.ui.compose.common.SecondaryInvertedButton
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder

/**
 * The caller's modifier is applied only to the outer container of each branch. Inner children
 * start from a fresh Modifier, so the caller's sizing or padding never reaches the buttons or
 * texts.
 */
@Composable
public fun PaymentWidget(
    modifier: Modifier = Modifier,
    data: PaymentInfoUiEntity,
    contentId: Int,
) {
    // The Hide branch emits nothing, so the widget takes no space in the parent layout.
    when (data) {
        is PaymentInfoUiEntity.Data -> {
            PaymentWidgetBackground(modifier = modifier) {
                MulticardOfferWidget(
                    data.multicardOfferWidgetData,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, end = 20.dp, top = 24.dp),
                )
                Spacer(modifier = Modifier.height(16.dp))
                // The button's placeholder shimmer, enabled flag and loading flag all come from
                // multicardOfferWidgetData, so the button always mirrors the state of the offer
                // widget above it.
                PrimaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                        .defaultPlaceHolder(data.multicardOfferWidgetData.isPlaceholder),
                    text = data.multicardOfferWidgetData.actionButtonText.asString(),
                    onClick = data.onClick,
                    enable = data.multicardOfferWidgetData.isEnable,
                    isLoading = data.multicardOfferWidgetData.isLoading,
                )
                // When isOnce is true, the secondary all-options button is dropped.
                if (!data.isOnce) {
                    SecondaryInvertedButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 20.dp, end = 20.dp, top = 16.dp, bottom = 24.dp),
                        text = stringResource(R.string.multi_card_subscription_all_button_title),
                        onClick = remember(data, contentId) { { data.onAllClick(contentId) } },
                        heightState = HeightState.Small,
                        enable = data.multicardOfferWidgetData.isEnable,
                    )
                } else {
                    // This 24dp matches the bottom padding the secondary button would have had, so
                    // the card's bottom gap is the same with or without that button.
                    Spacer(modifier = Modifier.height(24.dp))
                }
            }
        }

        is PaymentInfoUiEntity.Placeholder -> {
            PaymentWidgetBackground(modifier = modifier) {
                // The top padding and the side padding are chained separately, which gives the
                // same 20dp sides and 24dp top as the Data branch. This keeps the skeleton aligned
                // with the real content.
                MulticardOfferWidget(
                    data = MulticardOfferWidgetState.Placeholder,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 24.dp)
                        .padding(start = 20.dp, end = 20.dp),
                )
                Spacer(modifier = Modifier.height(16.dp))
                // The text is empty and the click does nothing; defaultPlaceHolder(true) makes the
                // button render as a placeholder with the same width and padding as the real
                // button.
                PrimaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                        .defaultPlaceHolder(true),
                    text = "",
                    onClick = { },
                    enable = true,
                )
                // This button has no bottom padding; the 24dp spacer below supplies it, so the
                // total matches the Data branch (16dp above, 24dp below).
                SecondaryInvertedButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, top = 16.dp, end = 20.dp),
                    text = stringResource(R.string.multi_card_subscription_all_button_title),
                    onClick = { },
                    heightState = HeightState.Small,
                    enable = true,
                )
                Spacer(modifier = Modifier.height(24.dp))
            }
        }

        is PaymentInfoUiEntity.Error -> {
            // The error layout is not wrapped in the rounded card background. The caller's
            // modifier gets 20dp padding on every side, and children are centred horizontally.
            Column(
                modifier = modifier.padding(20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Image(
                    painter = painterResource(ru.telvolin.books.ui.R.drawable.ic_error),
                    contentDescription = "contentDescription",
                    modifier = Modifier.size(44.dp),
                )
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = stringResource(R.string.multicard_loading_offer_error_title),
                    color = LibraryTheme.colors.textHeadline,
                    style = LibraryTheme.typography.p3BoldComp,
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = stringResource(R.string.multicard_loading_offer_error_description),
                    color = LibraryTheme.colors.textHeadline,
                    textAlign = TextAlign.Center,
                    style = LibraryTheme.typography.p4RegularComp,
                )
                Spacer(modifier = Modifier.height(20.dp))
                // Retry calls data.onRepeatClick. Without fillMaxWidth the button wraps its text
                // and is centred by the column.
                PrimaryButton(
                    text = stringResource(ru.telvolin.books.ui.R.string.common_repeat),
                    onClick = data.onRepeatClick,
                )
            }
        }

        is PaymentInfoUiEntity.Empty -> {
            // In the Empty state the card holds only the all-options button, with 16dp above and
            // below it, and no offer or primary button.
            PaymentWidgetBackground(modifier = modifier) {
                SecondaryInvertedButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, end = 20.dp, top = 16.dp, bottom = 16.dp),
                    text = stringResource(R.string.multi_card_subscription_all_button_title),
                    onClick = remember(data, contentId) { { data.onAllClick(contentId) } },
                )
            }
        }

        PaymentInfoUiEntity.Hide -> Unit
        is PaymentInfoUiEntity.AwaitPayment -> {
            Column(
                modifier = modifier.padding(20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The size is set before the padding, so the outer bounds are 38dp and the 4dp
                // inset leaves a 30dp area for the spinner.
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(38.dp)
                        .padding(4.dp),
                    color = LibraryTheme.colors.iconPrimary,
                    strokeWidth = 2.5.dp,
                )
                Spacer(modifier = Modifier.height(25.dp))
                Text(
                    text = stringResource(R.string.multicard_client_offer_awaiting_title),
                    color = LibraryTheme.colors.textHeadline,
                    textAlign = TextAlign.Center,
                    style = LibraryTheme.typography.h3Comp,
                )
                Spacer(modifier = Modifier.height(12.dp))
                Text(
                    text = stringResource(R.string.multicard_client_offer_awaiting_description),
                    color = LibraryTheme.colors.textSecondary,
                    textAlign = TextAlign.Center,
                    style = LibraryTheme.typography.p3RegularComp,
                )
                Spacer(modifier = Modifier.height(20.dp))
            }
        }
    }
}

/**
 * Wraps content in a full-width column with rounded corners and a secondary background colour,
 * laid out top-down and start-aligned.
 */
@Composable
private fun PaymentWidgetBackground(
    modifier: Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Order matters: fillMaxWidth, then the caller's modifier, then clip and background. Any
    // padding the caller passes therefore sits outside the coloured card. For example,
    // padding(16.dp) from the caller insets the rounded background by 16dp on each side instead of
    // padding the content inside it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier)
            .clip(RoundedCornerShape(32.dp))
            .background(LibraryTheme.colors.backgroundSecondary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = content,
    )
}
