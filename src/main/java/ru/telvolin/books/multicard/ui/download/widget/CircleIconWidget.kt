/*
 * Draws a tappable circular icon: the painter sits in a fixed 32dp circle filled with a theme
 * color, is tinted only when a tint is given, and is inset by padding that shrinks the icon but
 * not the circle.
 */
package ru.telvolin.books.multicard.ui.download.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.theme.LibraryTheme

/**
 * A null onClick disables click handling rather than attaching an empty handler.
 */
@Composable
internal fun CircleIconWidget(
    iconPainter: Painter,
    modifier: Modifier = Modifier,
    tint: Color? = null,
    iconPadding: PaddingValues = PaddingValues(0.dp),
    onClick: (() -> Unit)? = null
) {
    // The caller's modifier is chained after clip and background, so anything it draws is clipped
    // to the 32dp circle.
    Image(
        painter = iconPainter,
        contentDescription = null,
        modifier = Modifier
            .size(32.dp)
            .clip(CircleShape)
            .background(LibraryTheme.colors.controlTertiaryActive)
            .then(modifier)
            .clickable(
                enabled = onClick != null,
                onClick = { if (onClick != null) onClick() }
            )
            .padding(iconPadding),
        colorFilter = tint?.let { ColorFilter.tint(it) },
    )
}
