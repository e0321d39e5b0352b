/*
 * Draws one bottom-sheet row from a BottomSheetActionWithArrowElement: the element's icon, its
 * left text, an optional right text and a fixed trailing arrow. The whole row is clickable and
 * calls the element's onItemClick. The icon's tint comes from the element, while the arrow always
 * uses the theme's primary icon colour.
 */
package ru.telvolin.books.ui.compose.common.bottomsheet.base.elements

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Spacer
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
fun BottomSheetActionWithArrow(element: BottomSheetActionWithArrowElement) {

    // The 16.dp spacing applies between every child, including the spacer, so the gap before the
    // arrow stays the same when the right text is hidden; clickable comes before padding, so the
    // padded area is also part of the touch target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = element.onItemClick)
            .padding(20.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Image(
            modifier = Modifier.size(24.dp),
            painter = painterResource(element.leftIcon),
            contentDescription = null,
            colorFilter = element.iconColorFilter
        )

        Text(
            text = element.leftText.asString(),
            color = element.textColor,
            style = LibraryTheme.typography.p3RegularComp
        )

        // Weight 1f takes all leftover width, which pushes the optional right text and the arrow
        // to the end of the row.
        Spacer(Modifier.weight(1f))

        // The right text is shown only when it is not empty
        val rightTextValue = element.rightText.asString()
        if (rightTextValue.isNotEmpty()) {
            Text(
                text = rightTextValue,
                color = LibraryTheme.colors.textSecondary,
                style = LibraryTheme.typography.p3RegularComp
            )
        }

        Image(
            modifier = Modifier.size(24.dp),
            painter = painterResource(R.drawable.ic_arrow_next_grey),
            contentDescription = null,
            colorFilter = ColorFilter.tint(LibraryTheme.colors.iconPrimary)
        )
    }
}
