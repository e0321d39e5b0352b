/*
 * Draws the given content with a 26 dp shadow gradient over its bottom edge, fading from
 * transparent to translucent black.
 */
package ru.telvolin.books.offer.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun GradientContent(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopCenter
    ) {
        // Content is drawn first so that the gradient, added later in the Box, sits on top of it.
        content()

        Gradient(
            Modifier
                .height(26.dp)
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
        )
    }
}

/**
 * The top colour is fully transparent and the bottom is black at alpha 40 of 255, about 16
 * percent.
 */
private val gradient = listOf(
    Color.Transparent,
    Color(0, 0, 0, 40)
)

@Composable
private fun Gradient(modifier: Modifier = Modifier) {
    Spacer(
        modifier.background(
            brush = Brush.verticalGradient(colors = gradient)
        )
    )
}
