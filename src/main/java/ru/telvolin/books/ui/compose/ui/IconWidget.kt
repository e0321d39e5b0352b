/*
 * Shows a drawable resource as an image tinted with the theme's primary icon color, with padding
 * on each side that can be set separately and defaults to 8dp.
 */
package ru.telvolin.books.ui.compose.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Composable
fun IconWidget(
    @DrawableRes resId: Int,
    modifier: Modifier = Modifier,
    extraModification: Modifier = Modifier,
    contentDescription: String = "contentDescription",
    startPadding: Dp = 8.dp,
    endPadding: Dp = 8.dp,
    topPadding: Dp = 8.dp,
    bottomPadding: Dp = 8.dp,
) {
    // Padding goes onto the caller's modifier first and extraModification is chained after it, so
    // the extra modifiers act inside the padded area; the tint replaces the drawable's own colors.
    Image(
        painter = painterResource(id = resId),
        contentDescription = contentDescription,
        modifier = modifier.padding(
            start = startPadding,
            top = topPadding,
            end = endPadding,
            bottom = bottomPadding
        ).then(extraModification),
        colorFilter = ColorFilter.tint(LibraryTheme.colors.iconPrimary)
    )
}
