/*
 * Draws one full-width tappable row for a tablet bottom sheet, built from a
 * BottomSheetActionWithArrowElement. The row shows a left icon and label, then a weighted spacer
 * that pushes an optional value text and a fixed arrow to the trailing edge, and any tap on the
 * row calls element.onItemClick.
 */
package ru.telvolin.books.ui.compose.common.bottomsheet.base.elements

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Composable
public fun BottomSheetTabletActionWithArrow(element: BottomSheetActionWithArrowElement) {
    // clickable comes before padding, so the whole padded area, 40dp and 20dp insets included, is
    // the touch target and ripple bounds.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = element.onItemClick)
            .padding(horizontal = 40.dp, vertical = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The null contentDescription marks the icon as decorative, so accessibility relies on the
        // label.
        Image(
            painter = painterResource(element.leftIcon),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            colorFilter = element.iconColorFilter
        )
        Text(
            text = element.leftText.asString(),
            color = element.textColor,
            style = LibraryTheme.typography.p3RegularComp
        )

        // weight(1f) takes all leftover width, so the items after it always sit at the end.
        // spacedBy still adds its 16dp gap on both sides of it.
        Spacer(modifier = Modifier.weight(1f))

        val rightText = element.rightText.asString()
        // When the right text resolves to an empty string, the Text is left out, and spacedBy adds
        // no gap for it.
        if (rightText.isNotEmpty()) {
            Text(
                text = rightText,
                color = LibraryTheme.colors.textSecondary,
                style = LibraryTheme.typography.p3RegularComp
            )
        }

        // This arrow is always tinted iconPrimary and ignores element.iconColorFilter.
        Image(
            painter = painterResource(R.drawable.ic_arrow_next_grey),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(LibraryTheme.colors.iconPrimary)
        )
    }
}
