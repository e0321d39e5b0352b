/*
 * Splits nested scroll between the body and a CollapsingToolbarState. Upward drags shrink the
 * toolbar before the body sees them, and downward drags reach the toolbar only after the body has
 * used what it can. Flings follow the same order through the shared FlingBehavior. When a snap
 * strategy is set, the toolbar is snapped after every post-fling.
 */
package ru.telvolin.books.ui.compose.common.collapsing.snap

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

/**
 * The toolbar collapses before the body scrolls up, and expands only after the body has
 * scrolled back to its top. After a fling the toolbar snaps to the nearer end if [snapStrategy]
 * is set.
 */
internal class ExitUntilCollapsedNestedScrollConnection(
    private val toolbarState: CollapsingToolbarState,
    private val flingBehavior: FlingBehavior,
    private val snapStrategy: SnapStrategy?,
) : NestedScrollConnection {

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        val dy = available.y
        // Negative y is an upward scroll. The toolbar takes what it can here, and the remainder
        // goes on to the child.
        val consumed = if (dy < 0) toolbarState.dispatchRawDelta(dy) else 0f
        return Offset(0f, consumed)
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        val dy = available.y
        val used = if (dy > 0) toolbarState.dispatchRawDelta(dy) else 0f
        return Offset(0f, used)
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        val velocity = available.y
        // An upward fling is run on the toolbar only while it is above its collapsed height.
        // velocity - left is the part the toolbar used.
        if (velocity < 0 && toolbarState.height > toolbarState.minHeight) {
            var left = velocity
            toolbarState.scroll {
                with(flingBehavior) {
                    left = performFling(velocity)
                }
            }
            return Velocity(0f, velocity - left)
        }
        return Velocity.Zero
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        var left = available.y
        if (left > 0) {
            toolbarState.scroll {
                with(flingBehavior) {
                    left = performFling(left)
                }
            }
        }
        // Runs after every fling, including one with no leftover velocity, so a released toolbar
        // moves to one end.
        snapStrategy?.let { toolbarState.snap(it) }
        return Velocity(0f, available.y - left)
    }

}
