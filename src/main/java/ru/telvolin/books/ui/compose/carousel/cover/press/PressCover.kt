/*
 * Draws a cover image stretched to fill its box and clipped to a rounded shape. When the item is
 * not available, it lays a translucent wash over the image. The wash color follows the theme's
 * dark flag, so the same cover is dimmed differently in dark and light themes.
 */
package ru.telvolin.books.ui.compose.carousel.cover.press

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.theme.getColor

/**
 * Base color for the light-theme wash; below it is only used at 70% alpha, so its opaque value
 * never shows directly.
 */
private val unavailableBlur = getColor("#F2F3F7")
private val unavailableBlurDark = getColor("#626C77")

@Composable
fun PressCover(
    painter: Painter,
    modifier: Modifier = Modifier,
    isAvailable: Boolean = true,
    shape: RoundedCornerShape = LibraryTheme.shapes.pressCoverShape,
) {
    val colors = LibraryTheme.colors
    Box(modifier = modifier) {
        // FillBounds stretches the painter to the exact box size regardless of its aspect ratio;
        // the null description means accessibility services skip the image.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.fillMaxSize().clip(shape),
            contentScale = ContentScale.FillBounds,
        )

        if (!isAvailable) {
            // Declared after the image in the same Box, so it is drawn on top; it uses the same
            // clip shape so its corners line up with the image.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(shape)
                    .background(
                        if (colors.isDark) {
                            unavailableBlurDark
                                .copy(alpha = 0.7f)
                        } else {
                            unavailableBlur
                                .copy(alpha = 0.7f)
                        },
                    ),
            )
        }
    }
}
