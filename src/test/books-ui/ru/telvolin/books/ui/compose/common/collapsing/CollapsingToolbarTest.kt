/*
 * Checks the collapsing toolbar against a state bounded to 100..300 px. The first test feeds
 * deltas straight into CollapsingToolbarState and reads back height and progress. The second
 * drives ExitUntilCollapsedNestedScrollConnection the way a scrolling list would: pre-scroll
 * before the body moves, post-scroll after it, then a fling end that snaps. JUnit builds a new
 * test instance per test, so each test starts fully expanded at 300.
 */
package ru.telvolin.books.ui.compose.common.collapsing

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.telvolin.books.ui.compose.common.collapsing.snap.CollapsingToolbarState
import ru.telvolin.books.ui.compose.common.collapsing.snap.ExitUntilCollapsedNestedScrollConnection
import ru.telvolin.books.ui.compose.common.collapsing.snap.SnapStrategy

@RunWith(RobolectricTestRunner::class)
class CollapsingToolbarTest {

    /**
     * Progress maps height linearly onto 0..1 over the 200 px range, e.g. height 150 gives (150 -
     * 100) / 200 = 0.25.
     */
    private val state = CollapsingToolbarState().apply { updateBounds(min = 100, max = 300) }

    @Test
    fun heightStaysInBoundsAndCarriesFractions() {
        assertEquals(300, state.height)
        assertEquals(1f, state.progress)
        // feed returns the part of the delta it used; 300 - 150 stays inside the bounds, so all of
        // it is consumed.
        assertEquals(-150f, state.feed(-150f))
        assertEquals(0.25f, state.progress)
        // Only 50 px remain above the minimum, so -80 is clipped and the 30 px not returned are
        // left for the caller.
        assertEquals(-50f, state.feed(-80f))
        assertEquals(100, state.height)
        assertEquals(0f, state.progress)
        // Fractions are carried between calls: the two 0.4 feeds add up to 0.8, which the
        // assertion shows as a one-pixel rise.
        state.feed(0.4f)
        state.feed(0.4f)
        assertEquals(101, state.height)
    }

    @Test
    fun upwardScrollCollapsesFirstAndDownwardExpandsOnlyAfterTheBody() {
        // A fling that returns 0 leaves no velocity over, and zero snap durations make the snap
        // finish inside onPostFling.
        val connection = ExitUntilCollapsedNestedScrollConnection(
            state,
            object : androidx.compose.foundation.gestures.FlingBehavior {
                override suspend fun androidx.compose.foundation.gestures.ScrollScope.performFling(initialVelocity: Float) = 0f
            },
            SnapStrategy(edge = 0.5f, expandDuration = 0, collapseDuration = 0),
        )
        // Upward pre-scroll goes to the toolbar before the list sees it: 300 → 180.
        assertEquals(Offset(0f, -120f), connection.onPreScroll(Offset(0f, -120f), NestedScrollSource.UserInput))
        // Only 80 px are left to collapse, so the rest of the -500 stays for the list.
        assertEquals(Offset(0f, -80f), connection.onPreScroll(Offset(0f, -500f), NestedScrollSource.UserInput))
        // Downward pre-scroll is not taken, so the list scrolls back first.
        assertEquals(Offset.Zero, connection.onPreScroll(Offset(0f, 40f), NestedScrollSource.UserInput))
        assertEquals(100, state.height)
        // What the list leaves over in post-scroll expands the toolbar: 100 + 40 = 140.
        assertEquals(Offset(0f, 40f), connection.onPostScroll(Offset.Zero, Offset(0f, 40f), NestedScrollSource.UserInput))
        assertEquals(140, state.height)

        // Below the middle the fling end snaps it shut; above the middle it snaps open.
        runBlocking { connection.onPostFling(Velocity.Zero, Velocity.Zero) }
        assertEquals(100, state.height)
        // 220 gives progress 0.6, above the 0.5 edge, so the next fling end snaps fully open.
        state.feed(120f)
        runBlocking { connection.onPostFling(Velocity.Zero, Velocity.Zero) }
        assertEquals(300, state.height)
    }
}
