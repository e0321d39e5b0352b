/*
 * Renders a bottom sheet title in headline color and style, clipped with an ellipsis after three
 * lines.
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
fun BottomSheetTabletTitle(
    element: BottomSheetTitleElement,
) {
    // With no fill or weight modifier, the text is as wide as its content up to the available
    // width, with 40 dp side and 16 dp vertical padding around it.
    Text(
        modifier = Modifier.padding(
            start = 40.dp,
            end = 40.dp,
            top = 16.dp,
            bottom = 16.dp,
        ),
        text = element.text.asString(),
        color = LibraryTheme.colors.textHeadline,
        overflow = TextOverflow.Ellipsis,
        maxLines = 3,
        style = LibraryTheme.typography.h4Comp,
    )
}
