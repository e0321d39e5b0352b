/*
 * Renders a full-width tappable row for a tablet bottom sheet: a 24dp leading slot chosen by the
 * element's state, then the element's text. An ICON state shows a drawable, tinted only when
 * iconColorTint is set, while a PROGRESS state draws a ring with a progress arc around a cross
 * icon. Tapping anywhere in the row, padding included, calls the element's onClick.
 */
package ru.telvolin.books.ui.compose.common.bottomsheet.base.elements

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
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
fun BottomSheetTabletActionWithProgress(element: BottomSheetActionProgressElement) {
    val colors = LibraryTheme.colors
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = element.onClick)
            .padding(horizontal = 40.dp, vertical = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The state is bound to a local so the ICON branch can read iconRes from the smart-cast
        // value; any other state leaves the leading slot empty and only the text is shown.
        when (val state = element.state) {
            is BottomSheetActionProgressState.ICON ->
                Image(
                    painter = painterResource(state.iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp).padding(element.innerImagePadding),
                    colorFilter = element.iconColorTint?.let { ColorFilter.tint(it.toColor()) },
                )

            is BottomSheetActionProgressState.PROGRESS ->
                Box(
                    modifier = Modifier.size(24.dp).clip(CircleShape).drawWithCache {
                        // Computed once in the cache block and reused by every draw until the size
                        // changes.
                        val strokeWidth = 3.dp.toPx()
                        onDrawWithContent {
                            // Full circle in the secondary color forms the track that the progress
                            // arc is painted over.
                            drawCircle(
                                color = colors.iconSecondary,
                                style = Stroke(width = strokeWidth, cap = StrokeCap.Round),
                            )
                            // Starts at -90 degrees, the top of the circle, and sweeps clockwise;
                            // for example progress 0.25 gives a 90 degree quarter arc.
                            drawArc(
                                color = colors.iconPrimary,
                                startAngle = -90f,
                                sweepAngle = element.state.progress * 360f,
                                useCenter = false,
                                style = Stroke(width = strokeWidth, cap = StrokeCap.Round),
                            )
                            // Content is drawn after the ring, so the cross icon sits on top of
                            // it.
                            drawContent()
                        }
                    },
                    contentAlignment = Alignment.Center,
                ) {
                    // The 18dp cross is centered inside the 24dp ring.
                    Image(
                        painter = painterResource(R.drawable.ic_cross),
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                        colorFilter = ColorFilter.tint(LibraryTheme.colors.iconPrimary),
                    )
                }

            else -> {}
        }
        // The label is drawn whatever the state, after the 16dp gap.
        Text(
            text = element.text.asString(),
            color = element.textColor.toColor(),
            style = LibraryTheme.typography.p3RegularComp,
        )
    }
}
