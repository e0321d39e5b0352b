/*
 * Lays out composable children as tilted tiles along slanted rows inside a box that fills the
 * incoming maximum size. Each child is measured with the parent's constraints and then placed
 * through a graphics layer. The layer scales the child by 1.1 and rotates it by angle. When a row
 * runs past the right edge or above the top, placement restarts one row lower.
 */
package ru.telvolin.books.favorites.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

@Composable
fun AngleWidgetLayout(
    modifier: Modifier = Modifier,
    angle: Float = -30f,
    content: @Composable () -> Unit,
) {

    Layout(
        content = content,
        modifier = modifier
    ) { measurables: List<Measurable>, constraints: Constraints ->

        val placeables = measurables.map { measurable ->
            measurable.measure(constraints)
        }

        // Tallest child sets the row spacing; with no children it is 0.
        val height = placeables.maxOfOrNull { it.height } ?: 0

        // Both start offsets come from the first child's width; for example, a width of 180 gives
        // an x offset of -100 and a y offset of 150.
        val defaultXOffset: Int = placeables.firstOrNull()?.let {
            -(it.width / 1.8).toInt()
        } ?: 0

        val defaultYOffset: Int = placeables.firstOrNull()?.let {
            (it.width / 1.2).toInt()
        } ?: 0

        this.layout(
            constraints.maxWidth.coerceAtLeast(0),
            constraints.maxHeight.coerceAtLeast(0)
        ) {

            var deltaX = defaultXOffset
            var deltaY = defaultYOffset

            var maxCountInOneLine = 0
            // j2 is shared by all children and is reset only when a step lands above the bottom
            // edge.
            var j2 = 0

            placeables.forEach { placeable: Placeable ->

                placeable.placeRelativeWithLayer(deltaX, deltaY) {
                    scaleX = 1.1f
                    scaleY = 1.1f
                    rotationZ = angle
                    // Rotation pivots on the top-left corner, so the placement point stays fixed.
                    transformOrigin = TransformOrigin(0f, 0f)
                }

                deltaX += (placeable.width / cos(angle.toRadian())).roundToInt()
                // With angle -30, sin is negative, so a width of 180 moves x by 208 and y by -120,
                // making each row climb.
                deltaY += (placeable.width / (sin(angle.toRadian()) * 3)).roundToInt()

                // Start a new slanted row once the current one leaves the bounds
                if (
                    (deltaX >= constraints.maxWidth
                            || (deltaY + placeable.height * cos(angle.toRadian()) <= 0))
                ) {
                    maxCountInOneLine++

                    deltaX = defaultXOffset
                    // Each new row sits 25dp plus height/cos(angle) lower than the previous row.
                    deltaY =
                        defaultYOffset + (25.dp.roundToPx() + height / cos(angle.toRadian())).roundToInt() * maxCountInOneLine

                }

                // Move along the row (at most 5 steps) until the position is above the bottom edge
                if ((deltaY - cos(angle.toRadian())) >= constraints.maxHeight) {

                    while (j2 < 5) {

                        deltaX += (placeable.width / cos(angle.toRadian())).roundToInt()
                        deltaY += (placeable.width / (sin(angle.toRadian()) * 3)).roundToInt()

                        if ((deltaY - cos(angle.toRadian())) >= constraints.maxHeight) {
                            j2++
                        } else {
                            j2 = 0
                            break
                        }
                    }
                }
            }
        }
    }
}

private fun Float.toRadian(): Double = this * PI / 180.0
