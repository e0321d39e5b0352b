/*
 * Renders one selectable bottom-sheet row from a BottomSheetActionWithSelectElement: an icon, a
 * single-line label and, only when the element is the current choice, a check mark. The whole row
 * is clickable and passes taps to element.onClick. List<BottomSheetElement>.Draw calls it
 * directly, so the same layout is used on phones and tablets.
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
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Composable
fun BottomSheetActionWithSelect(element: BottomSheetActionWithSelectElement) {
    // Padding comes after clickable, so the tap area and ripple cover the whole padded row, not
    // only its content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = element.onClick)
            .padding(
                horizontal = 20.dp,
                vertical = 20.dp
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // The icon box is fixed at 24 dp and innerImagePadding is applied inside it, so a larger
        // padding shrinks the drawn icon instead of growing the row. When iconColorTint is null,
        // no filter is set and the drawable keeps its own colors.
        Image(
            painter = painterResource(id = element.iconRes),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .padding(element.innerImagePadding),
            colorFilter = element.iconColorTint?.let { ColorFilter.tint(it.toColor()) },
        )

        Spacer(modifier = Modifier.width(16.dp))

        Text(
            text = element.text.asString(),
            style = LibraryTheme.typography.p3RegularComp,
            color = LibraryTheme.colors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        // The weight gives this spacer the width left over after the icon and text, which pushes
        // the check mark to the end of the row.
        Spacer(
            modifier = Modifier
                .width(12.dp)
                .weight(1f)
        )

        // The check mark is always tinted with the theme's primary icon color and ignores
        // iconColorTint.
        if (element.isCurrent) {
            Image(
                painter = painterResource(id = R.drawable.ic_check_mark),
                contentDescription = null,
                colorFilter = ColorFilter.tint(LibraryTheme.colors.iconPrimary),
            )
        }
    }
}
