/*
 * Draws an 18dp circular selection indicator with no click handling of its own; callers attach
 * that through the modifier. The box is clipped to a circle, filled by backgroundColor and
 * outlined by borderStroke, and both choose their values from isSelected.
 */
package ru.telvolin.books.ui.compose.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Composable
internal fun RadioButtonWidget(
    isSelected: Boolean,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .size(18.dp)
            .clip(CircleShape)
            .background(backgroundColor(isSelected))
            .border(borderStroke(isSelected), CircleShape)
    )
}

@Composable
private fun borderStroke(isSelected: Boolean): BorderStroke =
    if (isSelected) {
        BorderStroke(
            width = 4.dp,
            color = LibraryTheme.colors.controlSecondaryActive
        )
    } else {
        BorderStroke(
            width = 1.5.dp,
            color = if (LibraryTheme.colors.isDark) {
                LibraryTheme.colors.controlInactive
            } else {
                Color(0x8D, 0x96, 0x9F)
            }
        )
    }

@Composable
private fun backgroundColor(isSelected: Boolean): Color =
    if (isSystemInDarkTheme()) {
        if (isSelected) {
            LibraryTheme.colors.greyscale900
        } else {
            LibraryTheme.colors.controlAlternative
        }
    } else {
        if (isSelected) {
            LibraryTheme.colors.greyscale0
        } else {
            LibraryTheme.colors.controlAlternative
        }
    }
