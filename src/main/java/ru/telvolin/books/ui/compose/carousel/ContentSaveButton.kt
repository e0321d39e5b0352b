/*
 * Draws a wish-list toggle button whose content follows WishUiState: NONE shows a plus icon and
 * one label, ADDED a minus icon and another, and IN_PROGRESS a small spinner. Taps go through
 * ButtonAnimation to a remembered lambda that passes onWishClick to changeWishState. The height
 * comes from HeightState, and the same rounded shape is shared by the background and the
 * placeholder. WishButton lays out the icon and text for both label states.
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
import ru.telvolin.books.ui.compose.common.HeightState
import ru.telvolin.books.ui.compose.entity.WishUiState
import ru.telvolin.books.ui.compose.entity.changeWishState
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder
import ru.telvolin.books.ui.compose.utils.thenIf

/**
 * Used for both the background and defaultPlaceHolder, so a loading placeholder has the same 6dp
 * corners as the real button.
 */
private val shape = RoundedCornerShape(6.dp)

@Composable
fun ContentSaveButton(
    modifier: Modifier = Modifier,
    wishState: WishUiState,
    isPlaceHolder: Boolean = false,
    background: Color = LibraryTheme.colors.controlTertiaryActive,
    textColorNone: Color = LibraryTheme.colors.textHeadline,
    iconColorNone: Color = LibraryTheme.colors.iconPrimary,
    textColorAdded: Color = textColorNone,
    iconColorAdded: Color = iconColorNone,
    textStyle: TextStyle = LibraryTheme.typography.p4MediumComp,
    onWishClick: (changeWishToOn: Boolean) -> Unit,
    isFillWidth: Boolean = false,
    heightState: HeightState = HeightState.Small,
) {
    // Keyed on heightState, so the mapping is redone only when the size changes; for example,
    // Medium gives a 44dp tall box.
    val buttonHeight = remember(heightState) {
        when (heightState) {
            HeightState.Small -> 32.dp
            HeightState.Medium -> 44.dp
            HeightState.Large -> 52.dp
        }
    }
    // Rebuilt when wishState or onWishClick changes, so the lambda always calls the current
    // onWishClick.
    val onClick = remember(wishState, onWishClick) {
        { wishState.changeWishState(onWishClick) }
    }
    // The Box is aligned to the centre of ButtonAnimation's content scope, and the caller's
    // modifier goes on the animated wrapper, not on the Box.
    ButtonAnimation(onClick = onClick, modifier = modifier, content = {
        Box(modifier = Modifier
            .align(alignment = Alignment.Center)
            .thenIf(isFillWidth, Modifier.fillMaxWidth())
            .height(buttonHeight)
            .thenIf(wishState != WishUiState.ADDED && !isPlaceHolder) {
                Modifier
                    .background(background, shape)
                    .padding(horizontal = 12.dp)
            }.defaultPlaceHolder(isPlaceHolder, shape = shape),
            contentAlignment = Alignment.Center) {
            when (wishState) {
                WishUiState.NONE -> {
                    WishButton(
                        icon = R.drawable.ui_ic_wish_button_plus,
                        iconColor = iconColorNone,
                        text = R.string.ui_button_wish,
                        textColor = textColorNone,
                        textStyle = textStyle,
                    )
                }
                // ADDED colours fall back to the NONE colours unless the caller passes its own
                // textColorAdded or iconColorAdded.
                WishUiState.ADDED -> {
                    WishButton(
                        icon = R.drawable.ui_ic_wish_minus,
                        iconColor = iconColorAdded,
                        text = R.string.ui_button_wish_on,
                        textColor = textColorAdded,
                        textStyle = textStyle,
                    )
                }
                // The spinner is 20dp plus 6dp of padding above and below, which makes 32dp and
                // matches the Small height. Its width is 20 + 2×32 = 84dp before the box padding.
                // It always uses iconColorNone.
                WishUiState.IN_PROGRESS -> {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .padding(horizontal = 32.dp, vertical = 6.dp)
                            .size(20.dp)
                            .align(alignment = Alignment.Center),
                        color = iconColorNone,
                        strokeWidth = 1.5.dp,
                    )
                }
                else -> null
            }
        }
    })
}

@Composable
private fun WishButton(
    @DrawableRes icon: Int,
    iconColor: Color,
    @StringRes text: Int,
    textColor: Color,
    textStyle: TextStyle,
) {
    // Centres the icon and label in both directions inside the Box.
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has no content description because the label next to it carries the meaning.
        // Its 10dp top and bottom padding sets the row's natural height, and the tint recolours
        // the drawable to iconColor.
        Image(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier.padding(top = 10.dp, end = 6.dp, bottom = 10.dp),
            colorFilter = ColorFilter.tint(iconColor),
        )
        // The label is resolved from a string resource, so NONE and ADDED show localised text.
        Text(
            text = stringResource(id = text),
            color = textColor,
            style = textStyle
        )
    }
}
