/*
 * Renders a cover image cropped to fill its box and clipped to a shape; when the item is
 * unavailable, it lays a translucent tinted box of the same shape on top, choosing a light or dark
 * tint from the theme colors.
 */
package ru.telvolin.books.ui.compose.carousel.cover.audio

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.theme.getColor

/**
 * Both layers use fillMaxSize inside the outer Box, so the caller's modifier decides the cover's
 * size.
 */
@Composable
public fun AudioCover(
    painter: Painter,
    modifier: Modifier,
    isAvailable: Boolean = true,
    shape: Shape = LibraryTheme.shapes.audioCoverShape
) {
    val colors = LibraryTheme.colors
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .clip(shape),
            contentScale = ContentScale.Crop
        )
        // The overlay comes after the Image in the Box, so it draws on top, and the same clip
        // shape keeps its corners aligned with the image.
        if (!isAvailable) {
            // Translucent overlay marking the cover as unavailable
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(shape)
                    .background(if (colors.isDark) unavailableBlurDark.copy(alpha = 0.7f) else unavailableBlur.copy(alpha = 0.7f))
            )
        }
    }
}

/**
 * Both tints are built once at file level, and the overlay replaces their alpha with 0.7 when
 * drawing.
 */
private val unavailableBlur = getColor("#F2F3F7")
private val unavailableBlurDark = getColor("#626C77")
