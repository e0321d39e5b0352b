/*
 * Wraps any composable content in a box and lays a 26 dp shade across the box's bottom edge. The
 * shade fades downward from fully transparent to a faint black.
 */
package ru.telvolin.books.payment.subscription.ui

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

/**
 * Color(0, 0, 0, 40) takes its channels on a 0–255 scale, so the lower stop is black at about 16%
 * opacity (40/255).
 */
private val gradient: List<Color> = listOf(Color.Transparent, Color(0, 0, 0, 40))

@Composable
fun GradientContent(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopCenter) {
        // Content is emitted before the gradient, so the shade is drawn on top of it; swapping the
        // two calls would hide the shade beneath the content.
        content()
        Gradient(
            modifier = Modifier
                .height(26.dp)
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
        )
    }
}

@Composable
private fun Gradient(modifier: Modifier = Modifier) {
    Spacer(
        modifier = modifier.background(brush = Brush.verticalGradient(colors = gradient))
    )
}
