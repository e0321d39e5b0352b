/*
 * Wraps content in a Box whose background is painted by clipBackground with a shape and colour
 * that default to 24.dp rounded corners and the theme's backgroundSecondary.
 */
package ru.telvolin.books.ui.compose.widget

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.clipBackground

@Composable
fun BaseWidgetContainer(
    modifier: Modifier = Modifier,
    inModifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(24.dp),
    backgroundColor: Color = LibraryTheme.colors.backgroundSecondary,
    content: @Composable BoxScope.() -> Unit
) {
    // Modifier order matters: modifier comes before clipBackground and so acts outside the painted
    // background, while inModifier is chained after it and acts inside, for example as inner
    // padding.
    Box(
        modifier = modifier
            .clipBackground(backgroundColor, shape)
            .then(inModifier),
        contentAlignment = Alignment.TopStart,
        content = content,
    )
}
