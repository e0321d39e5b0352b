/*
 * Draws a filled circle of the given size and colour, which InformationWidget uses as a separator
 * mark.
 */
package ru.telvolin.books.article.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

@Composable
fun Dot(modifier: Modifier = Modifier, size: Dp, color: Color) {
    // The circle comes from the CircleShape passed to background, so size sets its diameter.
    Box(
        modifier = modifier
            .size(size)
            .background(color, CircleShape)
            .clip(CircleShape)
    )
}
