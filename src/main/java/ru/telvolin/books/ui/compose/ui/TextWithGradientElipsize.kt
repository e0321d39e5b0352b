/*
 * Draws one line of text and fades its end by laying a full-width horizontal gradient over it. The
 * Box writes its measured height into remembered state, and the overlay Spacer takes that height
 * on the next recomposition.
 */
package ru.telvolin.books.ui.compose.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Deprecated("Use text brush")
@Composable
fun TextWithGradientElipsize(
    modifier: Modifier = Modifier,
    text: String,
    color: Color,
    style: TextStyle,
    contentAlignment: Alignment = Alignment.CenterStart,
    gradientColors: Map<Float, Color> = mapOf(
        0.80f to Color(0xffffff),
        1f to LibraryTheme.colors.backgroundPrimaryElevated,
    ),
) {
    // Starts at zero, so the overlay has no height until the first size change is measured.
    val height = remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current
    // Keyed on the map, so the stops are rebuilt only when it changes; the defaults fade across
    // the last 20% of the width (0.80 to 1).
    val gradients = remember(gradientColors) { gradientColors.toList().toTypedArray() }

    Box(
        modifier = modifier
            .onSizeChanged { size ->
                with(density) { height.value = size.height.toDp() }
            },
        contentAlignment = contentAlignment,
    ) {
        // Without wrapping and with one line, long text runs under the gradient rather than
        // showing an ellipsis.
        Text(
            text = text,
            color = color,
            softWrap = false,
            maxLines = 1,
            style = style,
        )
        //Gradient ellipsis
        Spacer(
            Modifier
                .align(Alignment.CenterEnd)
                .fillMaxWidth()
                .height(height.value)
                .background(
                    brush = Brush.horizontalGradient(*gradients)
                )
        )
    }
}
