/*
 * Draws a stateless row with a checkbox, a title, an optional one-line description and an optional
 * trailing arrow. It holds no state of its own, so the caller must store `checked` and pass the
 * new value back for either click to show any change. The row and the checkbox have separate click
 * handlers, and each handler is given the negated current value.
 */
package ru.telvolin.books.ui.compose.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Composable
fun TextDescriptionCheckBox(
    text: String,
    modifier: Modifier = Modifier,
    description: String = "",
    checked: Boolean = false,
    arrowVisibility: Boolean = true,
    onCheckedChange: (Boolean) -> Unit = {},
    onMoveInside: (Boolean) -> Unit = {},
) {
    // The caller's modifier comes after `clickable` and `fillMaxWidth`, so padding passed in is
    // applied inside the full-width clickable area.
    Row(
        Modifier
            .clickable { onMoveInside(!checked) }
            .fillMaxWidth()
            .then(modifier),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // This handler reports `!checked` through `onCheckedChange`, while the row's handler uses
        // `onMoveInside`.
        LibraryCheckbox(
            modifier = Modifier.clickable { onCheckedChange(!checked) },
            checked = checked,
        )
        Spacer(modifier = Modifier.width(14.dp))
        // `weight(1f)` gives the text column the width left over, so the arrow keeps its place at
        // the end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = text,
                modifier = Modifier.testTag("TextCheckBox"),
                color = LibraryTheme.colors.textPrimary,
                style = LibraryTheme.typography.p3RegularComp,
            )
            // The default empty description hides this line and leaves only the title.
            if (description.isNotEmpty()) {
                Text(
                    text = description,
                    color = LibraryTheme.colors.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = LibraryTheme.typography.p4RegularComp,
                )
            }
        }
        // The 8.dp gap sits inside the condition, so no gap is added when the arrow is hidden.
        if (arrowVisibility) {
            Spacer(modifier = Modifier.width(8.dp))
            Image(
                painter = painterResource(id = R.drawable.ic_arrow_next_grey),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(LibraryTheme.colors.iconSecondary),
            )
        }
    }
}
