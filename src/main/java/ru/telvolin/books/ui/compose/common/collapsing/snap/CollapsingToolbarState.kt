package ru.telvolin.books.ui.compose.common.collapsing.snap

import androidx.compose.animation.core.tween
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.derivedStateOf
import kotlin.math.roundToInt

/**
 * Height of a collapsing toolbar between [minHeight] (collapsed) and [maxHeight] (expanded).
 * Scroll deltas in pixels change the height: a negative delta collapses, a positive one expands.
 *
 * @param initial initial height; Int.MAX_VALUE starts expanded.
 */
@Stable
class CollapsingToolbarState(
    initial: Int = Int.MAX_VALUE,
) : ScrollableState {

    /**
     * Current height in pixels, always within [minHeight]..[maxHeight].
     */
    var height: Int by mutableIntStateOf(initial)
        private set

    var minHeight: Int by mutableIntStateOf(0)
        internal set

    var maxHeight: Int by mutableIntStateOf(0)
        internal set

    /**
     * 1 when expanded, 0 when collapsed.
     */
    val progress: Float by derivedStateOf {
        if (maxHeight == minHeight) 0f else ((height - minHeight).toFloat() / (maxHeight - minHeight)).coerceIn(0f, 1f)
    }

    private var deferredConsumption = 0f

    private val scrollableState = ScrollableState { delta -> feed(delta) }

    override val isScrollInProgress: Boolean
        get() = scrollableState.isScrollInProgress

    override fun dispatchRawDelta(delta: Float): Float = scrollableState.dispatchRawDelta(delta)

    override suspend fun scroll(scrollPriority: MutatePriority, block: suspend ScrollScope.() -> Unit) =
        scrollableState.scroll(scrollPriority, block)

    /**
     * Sets the bounds measured by the layout and keeps the height inside them.
     */
    internal fun updateBounds(min: Int, max: Int) {
        minHeight = min
        maxHeight = max
        height = height.coerceIn(min, max.coerceAtLeast(min))
    }

    /**
     * Applies [value] pixels to the height and returns the part that was used. Fractions are
     * carried over to the next call so slow scrolls are not lost.
     */
    fun feed(value: Float): Float {
        val target = height + value + deferredConsumption
        val newHeight = target.roundToInt().coerceIn(minHeight, maxHeight.coerceAtLeast(minHeight))
        val consumed = if (target.roundToInt() == newHeight) {
            deferredConsumption = target - newHeight
            value
        } else {
            deferredConsumption = 0f
            (newHeight - height).toFloat()
        }
        height = newHeight
        return consumed
    }

    suspend fun expand(duration: Int = 400) {
        animateTo(maxHeight, duration)
    }

    suspend fun collapse(duration: Int = 400) {
        animateTo(minHeight, duration)
    }

    private suspend fun animateTo(target: Int, duration: Int) {
        val distance = (target - height).toFloat()
        if (distance == 0f) return
        if (duration <= 0) {
            scrollableState.scroll { scrollBy(distance) }
        } else {
            scrollableState.animateScrollBy(distance, tween(duration))
        }
    }

    /**
     * Moves to the nearest end: expands when [progress] is above [edge], collapses otherwise.
     */
    internal suspend fun snap(strategy: SnapStrategy) {
        if (progress > strategy.edge) expand(strategy.expandDuration) else collapse(strategy.collapseDuration)
    }
}
