/*
 * Shows a download button with a progress ring: a circular icon with a thin ring drawn behind it,
 * overlaid in a centered Box by a 24dp progress indicator that fills when progress is known and
 * spins otherwise.
 */
package ru.telvolin.books.multicard.ui.download.widget

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import ru.telvolin.books.multicard.R
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Composable
internal fun CircleProgressIconWidget(
    progress: Float? = null,
    onClick: () -> Unit
) {
    Box(contentAlignment = Alignment.Center) {
        // Read in composable scope so the draw lambda below only captures a plain Color.
        val backgroundCircleColor = LibraryTheme.colors.iconSecondary
        // A 12dp icon padding on each side leaves an 8dp icon inside the 32dp circle.
        CircleIconWidget(
            iconPainter = painterResource(id = R.drawable.ic_download_progress),
            modifier = Modifier.drawBehind {
                // A 2dp stroke centered on an 11dp radius spans radii 10 to 12dp, the same 24dp
                // footprint as the progress indicator that draws over it.
                drawCircle(
                    color = backgroundCircleColor,
                    radius = 11.dp.toPx(),
                    style = Stroke(width = 2.dp.toPx()),
                )
            },
            tint = LibraryTheme.colors.backgroundInverted,
            iconPadding = PaddingValues(12.dp),
            onClick = onClick
        )

        val progressModifier = Modifier
            .size(24.dp)
            .zIndex(1f)

        // Null progress shows the indeterminate spinner after the elvis; a value is passed on as
        // the filled fraction.
        progress?.let {
            CircularProgressIndicator(
                progress = progress,
                modifier = progressModifier,
                color = LibraryTheme.colors.backgroundInverted,
                strokeWidth = 2.dp,
                backgroundColor = LibraryTheme.colors.backgroundSecondary
            )
        } ?: CircularProgressIndicator(
            modifier = progressModifier,
            color = LibraryTheme.colors.backgroundInverted,
            strokeWidth = 2.dp,
            backgroundColor = LibraryTheme.colors.backgroundSecondary,
        )
    }
}
