/*
 * Lays a SwipeableButton out 400 px wide on an activity and drags its handle with touch events.
 * The test checks that only a release near the end checks the button and calls
 * onSwipeToEndListener.
 */
package ru.telvolin.design

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import ru.telvolin.design.button.R
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SwipeableButtonTest {

    /** Drags the handle so the finger ends [toX] px from the button's left edge, then lets go. */
    private fun View.drag(toX: Float) {
        val time = SystemClock.uptimeMillis()
        // The finger starts 1 px inside the handle. Subtracting the handle's x turns the button
        // coordinate toX into the handle's own coordinate.
        listOf(MotionEvent.ACTION_DOWN to 1f, MotionEvent.ACTION_MOVE to toX - x, MotionEvent.ACTION_UP to toX - x).forEach { (action, at) ->
            dispatchTouchEvent(MotionEvent.obtain(time, time, action, at, 1f, 0))
        }
        // Lets the handle's settling animation run for 600 ms before positions are read.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
    }

    @Test
    fun onlyASwipeNearTheEndChecksTheButton() {
        val button = SwipeableButton(designContext(), Robolectric.buildAttributeSet().build()).shown(400, 56)
        val handle = button.findViewById<View>(R.id.swipeableButton)
        val margin = button.resources.getDimensionPixelSize(R.dimen.mts_swipeable_unlock_block_margin).toFloat()
        var swipedToEnd = 0
        button.onSwipeToEndListener = { swipedToEnd++ }

        // Released halfway, at 200 of 400 px, the handle springs back to its start at the margin
        // and the listener is not called.
        handle.drag(200f)
        assertEquals(margin, handle.x)
        assertEquals(0, swipedToEnd)
        assertFalse(button.isChecked())

        handle.drag(360f)
        assertEquals(1, swipedToEnd)
        assertTrue(button.isChecked())
        assertFalse(button.isEnabled)
        // A checked button is disabled and leaves the handle at its end: 400 minus the handle's
        // width minus the margin.
        assertEquals(400 - handle.width - margin, handle.x)
    }
}
