/*
 * Renders one tappable bottom-sheet row built from a BottomSheetActionProgressElement: a leading
 * visual picked by the element's state, followed by its text. In the ICON state it shows a tinted
 * drawable. In the PROGRESS state it draws a grey ring with a darker arc whose sweep follows the
 * state's progress, and puts a cross icon on top. Colors come from LibraryTheme, read during
 * composition. The draw lambda only uses those captured values.
 */
package ru.telvolin.books.ui.compose.common.bottomsheet.base.elements

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
fun BottomSheetActionWithProgress (
    element: BottomSheetActionProgressElement
) {
    // Read here in composition, because the draw lambda below cannot read composition locals
    // itself.
    val theme = LibraryTheme.colors
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                onClick = element.onClick
            )
            .padding(
                horizontal = 20.dp,
                vertical = 20.dp
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Each state draws a different leading element, but the text always follows it after a
        // 16dp gap.
        when(element.state){
            is BottomSheetActionProgressState.ICON -> {
                Image(
                    painter = painterResource(id = element.state.iconRes),
                    contentDescription = null,
                    modifier = Modifier
                        .size(18.dp)
                        .padding(element.innerImagePadding),
                    colorFilter = element.iconColorTint?.let { ColorFilter.tint(it.toColor()) }
                )
            }
            is BottomSheetActionProgressState.PROGRESS -> {
                Box(
                    modifier = Modifier
                        .size(24.dp)
                        .clip(CircleShape)
                        .drawWithCache {
                            // Converted once per draw cache, so pixel conversion is not repeated
                            // on every frame.
                            val strokeWidth = 3.dp.toPx()
                            onDrawWithContent {
                                // The ring uses the default radius of half the box, so half of
                                // each stroke lies outside the box and is cut off by the circular
                                // clip.
                                drawCircle(
                                    color = theme.iconSecondary,
                                    style = Stroke(
                                        width = strokeWidth,
                                        cap = StrokeCap.Round
                                    )
                                )
                                drawArc(
                                    color = theme.greyscale900,
                                    startAngle = -90f,
                                    sweepAngle = 360f * element.state.progress,
                                    useCenter = false,
                                    style = Stroke(width = strokeWidth, cap = StrokeCap.Round)
                                )
                                // Called after the ring and arc, so the cross child is painted
                                // above them.
                                drawContent()
                            }
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_cross),
                        contentDescription = null,
                        modifier = Modifier
                            .size(16.dp),
                        colorFilter = ColorFilter.tint(theme.iconPrimary)
                    )
                }
            }
        }
        Text(
            text = element.text.asString(),
            color = element.textColor.toColor(),
            style = LibraryTheme.typography.p3RegularComp
        )
    }
}
