/*
 * Adds a snow animation as a drawing modifier. A fixed set of flakes, each with a random position,
 * phase, size, speed and sway, is made once per composition. A frame loop turns elapsed time into
 * a progress value, and each draw positions every flake from that progress. When isShow is false
 * the modifier is returned unchanged and no frame loop starts.
 */
package ru.telvolin.books.ui.compose.showfall

import androidx.compose.animation.core.withInfiniteAnimationFrameMillis
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import kotlin.math.PI
import kotlin.math.sin
import kotlin.random.Random

private const val SNOWFLAKE_COUNT = 60
private const val FALL_DURATION_MS = 12_000

private class Snowflake(val x: Float, val phase: Float, val radius: Float, val speed: Float, val sway: Float)

/**
 * Draws falling snowflakes of [color] behind the content while [isShow] is true.
 */
fun Modifier.snowfall(isShow: Boolean, color: Color): Modifier = if (!isShow) this else composed {
    val flakes = remember {
        // The seed is a constant, so every use draws the same flake pattern.
        val random = Random(SNOWFLAKE_COUNT)
        List(SNOWFLAKE_COUNT) {
            Snowflake(
                x = random.nextFloat(),
                phase = random.nextFloat(),
                radius = 1.5f + random.nextFloat() * 3f,
                speed = 0.5f + random.nextFloat(),
                sway = random.nextFloat() * 0.03f,
            )
        }
    }
    val progress by produceState(0f) {
        val start = withInfiniteAnimationFrameMillis { it }
        // Progress grows by 1 for each FALL_DURATION_MS of frame time. drawBehind reads it, so
        // each update causes only a redraw.
        while (true) withInfiniteAnimationFrameMillis { value = (it - start) / FALL_DURATION_MS.toFloat() }
    }
    drawBehind {
        flakes.forEach { flake ->
            val y = ((flake.phase + progress * flake.speed) % 1f) * size.height
            // The sideways sway is a sine along the same path, reaching at most sway (up to 0.03)
            // of the width to either side.
            val x = (flake.x + sin((progress * flake.speed + flake.phase) * 2 * PI).toFloat() * flake.sway) * size.width
            drawCircle(color, radius = flake.radius * density, center = Offset(x, y))
        }
    }
}
