/*
 * Renders a tablet bottom-sheet action as a full-width clickable row: a 24dp icon followed by a
 * text label. The icon tint and text colour come from the element. A null tint draws the icon in
 * its own colours.
 */
package ru.telvolin.books.ui.compose.common.bottomsheet.base.elements

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Composable
internal fun BottomSheetTabletAction(
    element: BottomSheetActionElement,
) {
    // clickable comes before padding, so the 40dp and 20dp padding is part of the touch and ripple
    // area.
    val modifier = Modifier
        .fillMaxWidth()
        .clickable(onClick = element.onClick)
        .padding(
            horizontal = 40.dp,
            vertical = 20.dp,
        )
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // innerImagePadding applies inside the fixed 24dp box and shrinks the drawn icon; for
        // example, 4dp of padding leaves 16dp. The null contentDescription leaves the text to
        // carry the meaning.
        Image(
            modifier = Modifier
                .size(24.dp)
                .padding(element.innerImagePadding),
            painter = painterResource(element.iconRes),
            colorFilter = element.iconColorTint?.let { tint ->
                ColorFilter.tint(tint.toColor())
            },
            contentDescription = null,
        )
        // Without maxLines, long action text wraps rather than truncating.
        Text(
            text = element.text.asString(),
            color = element.textColor.toColor(),
            style = LibraryTheme.typography.p3RegularComp
        )
    }
}
