/*
 * Draws a rounded card with two stacked text lines and a circular icon badge, but only when the
 * state is AvailableBookState.Visible; for any other state the composable emits nothing. Every
 * color defaults to a LibraryTheme value and can be overridden by the caller. The isVisible
 * extension checks the same condition, so callers can test it without composing the widget.
 */
package ru.telvolin.books.profile.ui.widget.subscription

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.theme.LibraryTheme

/**
 * Kept at file level so the 12 dp rounded shape is built once and shared by every call.
 */
private val parentShape = RoundedCornerShape(12.dp)

@Composable
fun AvailableBooksWidget(
    modifier: Modifier = Modifier,
    backgroundColor: Color = LibraryTheme.colors.backgroundSecondary,
    imageBackgroundColor: Color = LibraryTheme.colors.spSavoyBlueConstant,
    iconTintColor: Color = LibraryTheme.colors.greyscale0,
    topTextColor: Color = LibraryTheme.colors.textSecondary,
    bottomTextColor: Color = LibraryTheme.colors.textPrimary,
    state: AvailableBookState
) {
    if (state is AvailableBookState.Visible) {
        // Because clickable comes after padding, only the area inside the 12 dp horizontal and 8
        // dp vertical insets reacts to taps, while the background fills the full bounds.
        Row(
            modifier = modifier
                .background(backgroundColor, parentShape)
                .padding(horizontal = 12.dp, vertical = 8.dp)
                .clickable(onClick = state.onClick),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A weight of 1f gives this column all the width the fixed 32 dp badge leaves free,
            // which pushes the badge to the row's end.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = state.topText.asString(),
                    color = topTextColor,
                    style = LibraryTheme.typography.p4RegularComp,
                )

                Spacer(modifier = Modifier.height(2.dp))

                // The lower line shows state.text in the primary text color with a medium style,
                // under the secondary-colored top caption.
                Text(
                    text = state.text.asString(),
                    color = bottomTextColor,
                    style = LibraryTheme.typography.p3MediumComp,
                )
            }

            Box(
                modifier = Modifier
                    .size(32.dp)
                    .background(imageBackgroundColor, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // The icon box is 15 by 16 dp, and the 1 dp end padding shifts the drawing
                // slightly left inside the badge. The tint replaces the drawable's own colors with
                // iconTintColor.
                Image(
                    modifier = Modifier
                        .size(15.dp, 16.dp)
                        .padding(end = 1.dp),
                    painter = painterResource(R.drawable.ui_icon_stroki),
                    contentDescription = "строки",
                    colorFilter = ColorFilter.tint(iconTintColor),
                )
            }

        }
    }
}

/**
 * Uses the same type check as AvailableBooksWidget, so it returns true exactly when the widget
 * would draw its card.
 */
fun AvailableBookState.isVisible(): Boolean {
    return this is AvailableBookState.Visible
}
