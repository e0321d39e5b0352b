/*
 * Lays out a toolbar above a body and links them through nested scroll so the toolbar shrinks and
 * grows as the body scrolls. The scaffold state holds the toolbar's CollapsingToolbarState and a
 * mutable body offset. The ScrollStrategy turns both into a NestedScrollConnection that writes to
 * them. On each measure pass the inner toolbar layout reports its children's shortest and tallest
 * heights to the state and then sizes itself to the state's height. The body is measured after
 * that with the space left over. Toolbar children marked with parallax or pin carry a ratio that
 * shifts them as the toolbar shrinks.
 */
package ru.telvolin.books.ui.compose.common.collapsing.snap

import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import kotlin.math.roundToInt

/**
 * State of a [CollapsingToolbarScaffold]: the toolbar height and the body's vertical offset.
 */
@Stable
class CollapsingToolbarScaffoldState(
    val toolbarState: CollapsingToolbarState,
    initialOffsetY: Int = 0,
) {
    /**
     * Kept as MutableState so the scroll connection can write it, and so a change relayouts the
     * scaffold, whose placement block reads it.
     */
    val offsetYState: MutableState<Int> = mutableStateOf(initialOffsetY)

    val offsetY: Int
        get() = offsetYState.value
}

/**
 * Saves the toolbar height and body offset as a two-item list. Restore builds a new toolbar state
 * from the height, so its min and max stay 0 until the next measure calls updateBounds.
 */
private val scaffoldStateSaver = Saver<CollapsingToolbarScaffoldState, List<Int>>(
    save = { listOf(it.toolbarState.height, it.offsetY) },
    restore = { CollapsingToolbarScaffoldState(CollapsingToolbarState(it[0]), it[1]) },
)

/**
 * A scaffold state kept across recompositions and configuration changes; starts expanded.
 */
@Composable
fun rememberCollapsingToolbarScaffoldState(
    toolbarState: CollapsingToolbarState = CollapsingToolbarState(),
): CollapsingToolbarScaffoldState = rememberSaveable(saver = scaffoldStateSaver) {
    // With no keys, the toolbarState argument is used only on first creation. After a restore the
    // saved height is used instead, and a later argument is ignored.
    CollapsingToolbarScaffoldState(toolbarState)
}

/**
 * Scope of the toolbar content of [CollapsingToolbarScaffold].
 */
interface CollapsingToolbarScope {

    /**
     * The child moves up by [ratio] of the collapsed distance while the toolbar collapses.
     */
    fun Modifier.parallax(ratio: Float = 0.2f): Modifier

    /**
     * The child stays at the top while the toolbar collapses.
     */
    fun Modifier.pin(): Modifier
}

/**
 * Parent data on a toolbar child. The toolbar layout reads its ratio when placing that child.
 */
private class ParallaxData(val ratio: Float) : ParentDataModifier {
    /**
     * Returns itself and drops whatever parent data came in, so a child carries a single ratio.
     */
    override fun Density.modifyParentData(parentData: Any?): Any = this@ParallaxData
}

private object CollapsingToolbarScopeInstance : CollapsingToolbarScope {
    override fun Modifier.parallax(ratio: Float): Modifier = this.then(ParallaxData(ratio))

    /**
     * A ratio of 0 makes the offset (height - maxHeight) * 0 equal 0, so the child keeps y = 0 at
     * every height.
     */
    override fun Modifier.pin(): Modifier = this.then(ParallaxData(0f))
}

/**
 * A toolbar above [body] that collapses as the body scrolls up and expands when it scrolls back.
 * The toolbar's expanded height is its tallest child, the collapsed height its shortest.
 */
@Composable
fun CollapsingToolbarScaffold(
    modifier: Modifier,
    state: CollapsingToolbarScaffoldState,
    scrollStrategy: ScrollStrategy,
    toolbarModifier: Modifier = Modifier,
    snapStrategy: SnapStrategy? = null,
    toolbar: @Composable CollapsingToolbarScope.() -> Unit,
    body: @Composable () -> Unit,
) {
    val flingBehavior = ScrollableDefaults.flingBehavior()
    // Rebuilt only when the strategy, state, snap strategy or fling behaviour changes, so the same
    // connection serves every frame in between.
    val nestedScrollConnection = remember(scrollStrategy, state, snapStrategy, flingBehavior) {
        scrollStrategy.create(state.offsetYState, state.toolbarState, flingBehavior, snapStrategy)
    }
    val toolbarState = state.toolbarState

    Layout(
        content = {
            CollapsingToolbar(toolbarModifier, toolbarState) { CollapsingToolbarScopeInstance.toolbar() }
            Box { body() }
        },
        modifier = modifier.nestedScroll(nestedScrollConnection),
    ) { measurables, constraints ->
        val loose = constraints.copy(minWidth = 0, minHeight = 0)
        // The toolbar is measured first, because its current height decides how much room the body
        // gets.
        val toolbarPlaceable = measurables[0].measure(loose)
        // For example, 800 px of height and a 200 px toolbar leave 600 px. If the toolbar is
        // taller than the space, the result is clamped to 0.
        val bodyHeight = (constraints.maxHeight - toolbarPlaceable.height).coerceAtLeast(0)
        // With unbounded height, for example inside a vertical scroll, the body is measured with
        // no height cap.
        val bodyConstraints = if (constraints.hasBoundedHeight) {
            loose.copy(maxHeight = bodyHeight)
        } else {
            loose
        }
        val bodyPlaceable = measurables[1].measure(bodyConstraints)
        val width = maxOf(toolbarPlaceable.width, bodyPlaceable.width).coerceIn(constraints.minWidth, constraints.maxWidth)
        // The scaffold takes all of a bounded height; otherwise it wraps toolbar plus body.
        val height = if (constraints.hasBoundedHeight) constraints.maxHeight else toolbarPlaceable.height + bodyPlaceable.height
        layout(width, height) {
            // The body sits directly under the toolbar, moved by offsetY. It is placed first so
            // the toolbar, placed next, draws over it.
            bodyPlaceable.placeRelative(0, toolbarPlaceable.height + state.offsetY)
            toolbarPlaceable.placeRelative(0, 0)
        }
    }
}

@Composable
private fun CollapsingToolbar(
    modifier: Modifier,
    toolbarState: CollapsingToolbarState,
    content: @Composable () -> Unit,
) {
    // clipToBounds hides the parts of taller children that extend below the current toolbar
    // height.
    Layout(content = content, modifier = modifier.clipToBounds()) { measurables, constraints ->
        val childConstraints = constraints.copy(minWidth = 0, minHeight = 0, maxHeight = Constraints.Infinity)
        val placeables = measurables.map { it.measure(childConstraints) }
        // With no children both bounds are 0, so the toolbar measures 0 px high.
        val minHeight = placeables.minOfOrNull { it.height } ?: 0
        val maxHeight = placeables.maxOfOrNull { it.height } ?: 0
        // Writes the bounds into the state and clamps its height there. It must run before the
        // height is read on the next line.
        toolbarState.updateBounds(minHeight, maxHeight)
        val height = toolbarState.height.coerceIn(minHeight, maxHeight)
        val width = (placeables.maxOfOrNull { it.width } ?: 0).coerceIn(constraints.minWidth, constraints.maxWidth)
        layout(width, height) {
            placeables.forEachIndexed { index, placeable ->
                val ratio = (measurables[index].parentData as? ParallaxData)?.ratio
                // For example, maxHeight 300, current height 200 and ratio 0.2 give y = (200 -
                // 300) * 0.2 = -20. The child moves up 20 px while 100 px are collapsed.
                val y = if (ratio == null) 0 else ((height - maxHeight) * ratio).roundToInt()
                placeable.placeRelative(0, y)
            }
        }
    }
}

