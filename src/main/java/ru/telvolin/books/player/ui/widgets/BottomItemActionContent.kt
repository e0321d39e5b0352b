/*
 * Draws one action of the player's bottom bar in Compose, picking the look from the action's
 * subtype. Drawable actions show a tinted icon under a round tap area. Placeholder actions show a
 * fixed 28 dp loading shape. Timer actions show a sleep-timer icon and, while a countdown runs,
 * the remaining time under it. Full-alpha greyscale0 marks an active item and half alpha an
 * inactive one, and any other subtype draws nothing.
 */
package ru.telvolin.books.player.ui.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.telvolin.books.core.utils.toHourMinuteFormat
import ru.telvolin.books.core.utils.toMinutesSecondsFormat
import ru.telvolin.books.player.R
import ru.telvolin.books.player.entity.BottomItemAction
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder

@Composable
internal fun BottomItemAction.Draw() {
    when (val action = this) {
        is BottomItemAction.DrawableAction -> {
            // An inactive icon keeps the same greyscale0 color at half alpha, the same dimming the
            // timer icon uses.
            val iconColor = if (action.isActive) {
                LibraryTheme.colors.greyscale0
            } else {
                LibraryTheme.colors.greyscale0.copy(alpha = 0.5f)
            }
            Box(modifier = Modifier.fillMaxHeight(), contentAlignment = Alignment.Center) {
                Image(
                    painter = painterResource(action.drawableRes),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(iconColor)
                )
                // This Spacer comes after the Image in the Box, so it is drawn on top and receives
                // the taps. fillMaxHeight with aspectRatio(1f) makes a square as tall as the bar,
                // and the circle clip keeps the tap area and ripple round, whatever size the icon
                // is.
                Spacer(
                    modifier = Modifier
                        .fillMaxHeight()
                        .aspectRatio(1f)
                        .clip(CircleShape)
                        .clickable(onClick = action.onClick)
                )
            }
        }

        is BottomItemAction.PlaceholderAction -> {
            // The placeholder is always visible, so this shape stands in for an icon until a real
            // action replaces it.
            Spacer(
                modifier = Modifier
                    .size(28.dp)
                    .defaultPlaceHolder(
                        visible = true,
                        shape = CircleShape
                    )
            )
        }

        is BottomItemAction.TimerAction -> {
            val colors = LibraryTheme.colors
            // Keyed only on isActive, so the icon and tint pair is worked out again only when the
            // timer's active flag flips.
            val (imageRes, imageTint) = remember(action.info.isActive) {
                when {
                    action.info.isActive -> {
                        R.drawable.ic_player_sleep_timer_fill to colors.greyscale0
                    }

                    else -> {
                        R.drawable.ic_player_sleep_timer to colors.greyscale0.copy(alpha = 0.5f)
                    }
                }
            }

            Box(modifier = Modifier.fillMaxHeight(), contentAlignment = Alignment.Center) {
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Turns off the Material minimum interactive size inside this subtree, around
                    // the 28 dp icon box.
                    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
                        Box(modifier = Modifier.size(28.dp), contentAlignment = Alignment.Center) {
                            Image(
                                painter = painterResource(id = imageRes),
                                contentDescription = null,
                                colorFilter = ColorFilter.tint(imageTint)
                            )
                        }
                    }
                    // Only the Active variant carries secondsToEnd, and the smart cast here is
                    // what makes it readable below.
                    if (action.info is BottomItemAction.TimerAction.ActionInfo.Active) {
                        // At the boundary, 3600 seconds takes the hour-minute path and 3599 takes
                        // the minutes-seconds path.
                        val formattedTime = remember(action.info.secondsToEnd) {
                            // One hour or more is shown as hours and minutes
                            when (action.info.secondsToEnd >= 3600L) {
                                true -> action.info.secondsToEnd.toHourMinuteFormat()
                                false -> action.info.secondsToEnd.toMinutesSecondsFormat()
                            }
                        }
                        val style = LibraryTheme.typography.c1RegularComp
                        val density = LocalDensity.current
                        // Keeps the timer text size independent of the system font scale
                        val updateDensity = remember(density.fontScale) {
                            // Divides the size by the system font scale, which undoes the scaling
                            // applied to sp. For example, a 12 sp style at font scale 1.5 becomes
                            // 8 sp and renders as 12 sp would at scale 1.
                            style.copy(
                                fontSize = (style.fontSize.value / density.fontScale).sp
                            )
                        }
                        Text(
                            text = formattedTime,
                            color = LibraryTheme.colors.greyscale0.copy(alpha = 0.5f),
                            style = updateDensity
                        )
                    }
                }
                // Drawn last in the outer Box, this round square overlays both the icon and the
                // time text, so a tap anywhere on the timer item triggers onClick.
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .aspectRatio(1f)
                        .clip(CircleShape)
                        .clickable(onClick = action.onClick)
                )
            }
        }

        else -> {}
    }
}
