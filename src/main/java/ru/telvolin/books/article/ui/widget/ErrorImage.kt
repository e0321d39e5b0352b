/*
 * Centers the given painter at a fixed size inside a box that fills its area, tinting it with the
 * theme's tertiary text color.
 */
package ru.telvolin.books.article.ui.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp

import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Composable
fun ErrorImage(
    modifier: Modifier = Modifier,
    painter: Painter,
    imageSize: Dp,
) {
    // The caller's modifier comes before fillMaxSize, so a background passed in, as ArticlesItem
    // does, covers the whole area.
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.size(imageSize),
            colorFilter = ColorFilter.tint(LibraryTheme.colors.textTertiary),
        )
    }
}
