/*
 * Draws a wish-list toggle button whose content follows a WishUiState: NONE and ADDED each show an
 * icon with a label, and IN_PROGRESS shows a spinner. Taps go through ButtonAnimation to a
 * remembered lambda that hands onWishClick to wishState.changeWishState. In placeholder mode the
 * filled background is dropped and defaultPlaceHolder draws over the same rounded shape.
 * WishButton lays out the icon and label shared by the two settled states.
 */
package ru.telvolin.books.ui.compose.carousel

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.common.ButtonAnimation
import ru.telvolin.books.ui.compose.entity.WishUiState
import ru.telvolin.books.ui.compose.entity.changeWishState
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder
import ru.telvolin.books.ui.compose.utils.thenIf

/**
 * Used by both the background and the placeholder, so the skeleton has the same 6dp corners as the
 * real button.
 */
private val shape = RoundedCornerShape(6.dp)

/**
 * The ADDED colours default to the NONE colours, so both states are tinted alike unless the caller
 * passes other colours.
 */
@Composable
fun ContentWishButton(
    modifier: Modifier = Modifier,
    wishState: WishUiState,
    isPlaceHolder: Boolean = false,
    background: Color = LibraryTheme.colors.controlTertiaryActive,
    textColorNone: Color = LibraryTheme.colors.textHeadline,
    iconColorNone: Color = LibraryTheme.colors.iconPrimary,
    textColorAdded: Color = textColorNone,
    iconColorAdded: Color = iconColorNone,
    textStyle: TextStyle = LibraryTheme.typography.p4MediumComp,
    onWishClick: (switchOn: Boolean) -> Unit
) {
    // Recreated only when the wish state or the click callback changes
    val onClickWish = remember(wishState, onWishClick) { { wishState.changeWishState(onWishClick) } }

    // The caller's modifier goes on the animated wrapper, while the inner Box always fills the
    // width at a fixed 44dp height.
    ButtonAnimation(
        modifier = modifier,
        onClick = onClickWish,
        content = {
            Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth()
                    .height(44.dp)
                    .thenIf(!isPlaceHolder) { Modifier.background(background, shape) }
                    .defaultPlaceHolder(isPlaceHolder, shape),
                contentAlignment = Alignment.Center
            ) {
                // The Box size does not depend on the branch, so switching between label and
                // spinner never changes the button's height.
                when (wishState) {
                    // The plus icon with the plain wish label offers to add the item.
                    WishUiState.NONE -> WishButton(
                        icon = R.drawable.ui_ic_wish_button_plus,
                        iconColor = iconColorNone,
                        text = R.string.ui_button_wish,
                        textColor = textColorNone,
                        textStyle = textStyle
                    )

                    // The minus icon with the "on" label shows that the item is already wished.
                    WishUiState.ADDED -> WishButton(
                        icon = R.drawable.ui_ic_wish_minus,
                        iconColor = iconColorAdded,
                        text = R.string.ui_button_wish_on,
                        textColor = textColorAdded,
                        textStyle = textStyle
                    )

                    WishUiState.IN_PROGRESS -> {
                        // Vertical padding of 6dp on each side plus the 20dp size gives 32dp,
                        // which fits inside the 44dp box. The spinner always uses iconColorNone,
                        // whatever the ADDED colours are.
                        CircularProgressIndicator(
                            modifier = Modifier
                                .padding(horizontal = 32.dp, vertical = 6.dp)
                                .size(20.dp)
                                .align(Alignment.Center),
                            color = iconColorNone,
                            strokeWidth = 1.5.dp
                        )
                    }
                }
            }
        }
    )
}

/**
 * Centres the icon and label in a row. Colours and style are passed in so that each state can tint
 * them separately.
 */
@Composable
private fun WishButton(
    @DrawableRes icon: Int,
    iconColor: Color,
    @StringRes text: Int,
    textColor: Color,
    textStyle: TextStyle
) {
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // contentDescription is null, so accessibility relies on the text label. The 6dp end
        // padding separates the icon from the label, and the 10dp top and bottom padding set the
        // row's height around the icon.
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            colorFilter = ColorFilter.tint(iconColor),
            modifier = Modifier
                .padding(
                    start = 0.dp,
                    end = 6.dp,
                    top = 10.dp,
                    bottom = 10.dp
                )
        )
        // The label is resolved from a string resource, so it follows the app's locale.
        Text(
            text = stringResource(text),
            color = textColor,
            style = textStyle
        )
    }
}
