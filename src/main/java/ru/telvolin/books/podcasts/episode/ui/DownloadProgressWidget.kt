/*
 * Draws a 24dp circular, clickable download-progress control with a cross icon centred inside. The
 * control has a full ring as the track and a darker arc that starts at twelve o'clock and sweeps
 * progress × 360 degrees. Both strokes are painted before drawContent, so the icon stays on top of
 * them.
 */
package ru.telvolin.books.podcasts.episode.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Composable
fun DownloadProgressWidget(
    progress: Float,
    onClick: () -> Unit
) {
    // Colours are captured here during composition because the draw lambdas below are not
    // composable and cannot read LibraryTheme themselves.
    val stubColors = LibraryTheme.colors
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .size(24.dp)
            .clip(CircleShape)
            .clickable(onClick = onClick)
            .drawWithCache {
                // The dp-to-pixel conversion runs once per cache build instead of on every draw
                // pass.
                val strokeWidth = 3.dp.toPx()
                onDrawWithContent {
                    drawCircle(
                        color = stubColors.iconSecondary,
                        style = Stroke(width = strokeWidth, cap = StrokeCap.Round)
                    )
                    // Progress is expected in 0..1. For example, 0.25 gives a 90° arc that ends at
                    // three o'clock. Values above 1 only retrace the full ring, and negative
                    // values sweep counterclockwise.
                    drawArc(
                        color = stubColors.greyscale900,
                        startAngle = -90f,
                        sweepAngle = progress * 360f,
                        useCenter = false,
                        style = Stroke(width = strokeWidth, cap = StrokeCap.Round)
                    )
                    drawContent()
                }
            }
    ) {
        Image(
            painter = painterResource(R.drawable.ic_cross),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            colorFilter = ColorFilter.tint(LibraryTheme.colors.iconPrimary)
        )
    }
}
