/*
 * Draws a plain bottom sheet title as a single themed Text that shows up to three lines and ends
 * with an ellipsis when the text is longer.
 */
package ru.telvolin.books.ui.compose.common.bottomsheet.base.elements

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Composable
fun BottomSheetTitle(element: BottomSheetTitleElement) {
    // The start padding is 20dp, while the other sides are 16dp.
    Text(
        text = element.text.asString(),
        modifier = Modifier
            .padding(start = 20.dp, top = 16.dp, end = 16.dp, bottom = 16.dp),
        color = LibraryTheme.colors.textHeadline,
        overflow = TextOverflow.Ellipsis,
        maxLines = 3,
        style = LibraryTheme.typography.h4Comp,
    )
}
