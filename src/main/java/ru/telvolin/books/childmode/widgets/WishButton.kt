/*
 * Draws a full-width, 44dp-high rounded wish-list button whose content follows WishUiState: an
 * icon and label for NONE, a different label for ADDED, a spinner for IN_PROGRESS, and nothing for
 * any other value. The drawing is wrapped in ButtonAnimation, and every click goes to the state's
 * changeWishState extension along with the caller's onWishClick callback, so that extension, not
 * this code, decides what Boolean is reported. The button holds no state of its own, so it changes
 * only when the caller passes a new wishState.
 */
package ru.telvolin.books.childmode.widgets

import ru.telvolin.books.ui.compose.entity.changeWishState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.common.ButtonAnimation
import ru.telvolin.books.ui.compose.entity.WishUiState
import ru.telvolin.books.ui.compose.entity.changeWishState
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder

/**
 * isPlaceHolder defaults to false; when true, defaultPlaceHolder is applied to the inner Box using
 * the same rounded shape, so the placeholder keeps the 6dp corners.
 */
@Composable
fun WishButton(
    modifier: Modifier = Modifier,
    wishState: WishUiState,
    isPlaceHolder: Boolean = false,
    onWishClick: (Boolean) -> Unit,
) {
    // The inner background and the placeholder share this one shape instance so they clip the same
    // way; the outer background builds its own equal 6dp shape.
    val shape = RoundedCornerShape(6.dp)
    // ButtonAnimation receives the outer modifier, the drawn content and the click handler, so any
    // sizing the caller passes applies around the whole animated button.
    ButtonAnimation(
        modifier = modifier
            .background(
                color = LibraryTheme.colors.controlTertiaryActive,
                shape = RoundedCornerShape(6.dp),
            ),
        content = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp)
                    .background(
                        color = LibraryTheme.colors.controlTertiaryActive,
                        shape = shape,
                    )
                    .defaultPlaceHolder(isPlaceHolder, shape)
                    .padding(12.dp, 0.dp),
                contentAlignment = Alignment.Center,
            ) {
                // Values other than the three listed fall to the else branch and leave the Box
                // empty, though it still keeps its 44dp height and still takes clicks.
                when (wishState) {
                    WishUiState.NONE -> {
                        Row(
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // contentDescription is null so accessibility services rely on the
                            // Text beside the icon instead of announcing the icon separately.
                            Image(
                                painter = painterResource(R.drawable.ui_ic_add_in_wish_list),
                                contentDescription = null,
                                colorFilter = ColorFilter.tint(LibraryTheme.colors.iconPrimary),
                            )
                            Spacer(Modifier.width(8.dp))
                            Text(
                                text = stringResource(R.string.ui_button_wish),
                                color = LibraryTheme.colors.textHeadline,
                                style = LibraryTheme.typography.p3MediumComp,
                            )
                        }
                    }

                    // Shows only a label, with no icon, padded 18dp on each side and 6dp above and
                    // below.
                    WishUiState.ADDED -> {
                        Text(
                            modifier = Modifier.padding(horizontal = 18.dp, vertical = 6.dp),
                            text = stringResource(R.string.ui_button_un_wish),
                            color = LibraryTheme.colors.textHeadline,
                            style = LibraryTheme.typography.p3MediumComp,
                        )
                    }

                    WishUiState.IN_PROGRESS -> {
                        // The spinner still sits inside the clickable button, so taps are
                        // forwarded here too; with 32dp side padding around a 26dp indicator it
                        // takes 32+26+32 = 90dp of width and 6+26+6 = 38dp of height, which fits
                        // inside the 44dp box.
                        CircularProgressIndicator(
                            modifier = Modifier
                                .padding(horizontal = 32.dp, vertical = 6.dp)
                                .size(26.dp)
                                .align(Alignment.Center),
                            color = LibraryTheme.colors.iconPrimary,
                            strokeWidth = 2.5.dp,
                        )
                    }

                    else -> Unit
                }
            }
        },
        onClick = { wishState.changeWishState(onWishClick) },
    )
}
