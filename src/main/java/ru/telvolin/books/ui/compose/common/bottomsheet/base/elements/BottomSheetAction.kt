/*
 * Draws one bottom-sheet action as a full-width clickable row with an icon followed by a label,
 * turning the element's color enums into LibraryTheme colors. The icon is tinted only when the
 * element carries a tint, and the text comes from the element's UiText.
 */
package ru.telvolin.books.ui.compose.common.bottomsheet.base.elements

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Composable
fun BottomSheetAction(element: BottomSheetActionElement) {
    // clickable is applied before padding, so the 20 dp padding lies inside the tap area and the
    // whole row reacts to touches.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = element.onClick)
            .padding(20.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null tint leaves colorFilter null, so the drawable is drawn with its own colors.
        val colorFilter = element.iconColorTint?.let { ColorFilter.tint(it.toColor()) }
        Image(
            painter = painterResource(element.iconRes),
            contentDescription = null,
            modifier = Modifier.padding(element.innerImagePadding),
            colorFilter = colorFilter
        )
        Text(
            text = element.text.asString(),
            color = element.textColor.toColor(),
            style = LibraryTheme.typography.p3RegularComp
        )
    }
}

/**
 * Maps each label color onto a LibraryTheme text color.
 */
@Composable
fun ActionTextColor.toColor() = when (this) {
    ActionTextColor.PRIMARY -> LibraryTheme.colors.textPrimary
    ActionTextColor.NEGATIVE -> LibraryTheme.colors.textNegative
}

@Composable
fun ActionIconColorTint.toColor() = when (this) {
    ActionIconColorTint.PRIMARY -> LibraryTheme.colors.iconPrimary
    ActionIconColorTint.TERTIARY -> LibraryTheme.colors.iconTertiary
    ActionIconColorTint.NORMAL_ORANGE -> LibraryTheme.colors.normalOrange
    // NEGATIVE reuses the theme's negative text color, so a negative icon matches a negative
    // label.
    ActionIconColorTint.NEGATIVE -> LibraryTheme.colors.textNegative
}
