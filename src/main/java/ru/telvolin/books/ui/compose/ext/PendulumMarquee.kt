/*
 * Lets content that is wider than its slot swing slowly from side to side, like a pendulum. The
 * composed modifier keeps one PendulumMarqueeModifier and starts its runAnimation in a
 * LaunchedEffect. Measurement stores the container and content widths in snapshot state.
 * runAnimation watches those widths and, while the content overflows, animates a shared offset
 * between zero and minus the overflow, reversing forever. Placement reads that offset to shift the
 * content.
 */
package ru.telvolin.books.ui.compose.ext

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.constrainWidth
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.roundToInt

@Suppress("ModifierWithoutDefault")
public fun Modifier.pendulumMarquee(
    initialDelayMillis: Int,
    velocity: Dp,
): Modifier = composed(
    inspectorInfo = debugInspectorInfo {
        name = "pendulumMarquee"
        properties["initialDelayMillis"] = initialDelayMillis
        properties["velocity"] = velocity
    },
) {
    val density = LocalDensity.current
    // A change in any key creates a new modifier, and the LaunchedEffect keyed on it then restarts
    // the animation.
    val modifier = remember(initialDelayMillis, velocity, density) {
        PendulumMarqueeModifier(initialDelayMillis, velocity, density)
    }

    LaunchedEffect(modifier) {
        modifier.runAnimation()
    }

    return@composed modifier
}

private fun createPendulumMarqueeAnimationSpec(
    targetValue: Float,
    velocity: Dp,
    density: Density,
): AnimationSpec<Float> = infiniteRepeatable(
    animation = velocityBasedTween(
        velocity = abs(density.run { velocity.toPx() }),
        targetValue = targetValue,
    ),
    repeatMode = RepeatMode.Reverse,
)

private fun velocityBasedTween(
    velocity: Float,
    targetValue: Float,
): TweenSpec<Float> =
    tween(
        durationMillis = ceil(targetValue / (velocity / 1000)).toInt(),
        easing = LinearEasing,
    )

/**
 * Scrolls the content back and forth while it is wider than its container.
 */
private class PendulumMarqueeModifier(
    private val initialDelayMillis: Int,
    private val velocity: Dp,
    private val density: Density,
) : Modifier.Element, LayoutModifier {
    private var containerWidth by mutableStateOf(0)
    private var contentWidth by mutableStateOf(0)

    private val offset = Animatable(0f)

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        // With an unbounded max width the child reports its full natural width, while
        // containerWidth is clamped to the incoming constraints.
        val placeable = measurable.measure(constraints.copy(maxWidth = Constraints.Infinity))
        containerWidth = constraints.constrainWidth(placeable.width)
        contentWidth = placeable.width

        return layout(containerWidth, placeable.height) {
            // The offset is read inside the placement block, so each animation frame only redoes
            // placement.
            placeable.placeWithLayer(
                x = offset.value.roundToInt(),
                y = 0,
            )
        }
    }

    suspend fun runAnimation() {
        withContext(FixedMotionDurationScale) {
            snapshotFlow {
                // Emits null while the content fits. collectLatest cancels the running animation
                // whenever the widths change.
                if (contentWidth <= containerWidth) {
                    null
                } else {
                    contentWidth.toFloat() to containerWidth.toFloat()
                }
            }.collectLatest { target ->
                if (target == null) {
                    // Nothing runs while the content fits, and the offset stays at zero because
                    // the cancelled animation's finally block reset it.
                    return@collectLatest
                }
                val (targetValue, width) = target
                // The tween spans the overflow: content 500 px in a 200 px container gives 300 px,
                // so the offset runs from 0 to -300 and back.
                val animationSpec = createPendulumMarqueeAnimationSpec(targetValue - width, velocity, density)

                offset.snapTo(0f)
                // The pause repeats every time the widths change, because this whole block
                // restarts.
                delay(initialDelayMillis.toLong())
                try {
                    offset.animateTo(
                        targetValue = -targetValue + width,
                        animationSpec = animationSpec,
                    )
                } finally {
                    // This also runs on cancellation, so a restart or a switch to fitting content
                    // leaves the content at its start position.
                    offset.snapTo(0f)
                }
            }
        }
    }
}

/**
 * Keeps the marquee at its own speed whatever the system animator duration scale is.
 */
private object FixedMotionDurationScale : androidx.compose.ui.MotionDurationScale {
    override val scaleFactor: Float
        get() = 1f
}
