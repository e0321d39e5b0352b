/*
 * Passes every touch event to a GestureDetector. Its listener classifies a finished fling by its
 * larger axis and calls one of four overridable callbacks, which do nothing unless a subclass
 * overrides them. A fling that misses the distance or speed limit calls nothing and is reported as
 * unhandled.
 */
package ru.telvolin.books.ui.notification.base

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * Touch listener that recognises a fling in one of four directions and calls the matching
 * callback; a fling shorter than [SWIPE_THRESHOLD] px or slower than [SWIPE_VELOCITY_THRESHOLD]
 * px/s is ignored.
 */
open class OnSwipeTouchListener(context: Context) : View.OnTouchListener {

    private val gestureDetector = GestureDetector(context, GestureListener())

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

    open fun onSwipeRight() {}

    open fun onSwipeLeft() {}

    open fun onSwipeTop() {}

    open fun onSwipeBottom() {}

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {

        /**
         * Claiming the down event is required; otherwise the detector drops the rest of the
         * gesture and onFling never runs.
         */
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // A fling with no start event cannot be measured, so it is left unhandled.
            val start = e1 ?: return false
            val diffX = e2.x - start.x
            val diffY = e2.y - start.y
            // The larger displacement picks the axis. For example, 150 px right and 60 px down is
            // horizontal, so only the horizontal limits are checked; if they fail, no vertical
            // swipe is tried.
            if (abs(diffX) > abs(diffY)) {
                if (abs(diffX) > SWIPE_THRESHOLD && abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffX > 0) onSwipeRight() else onSwipeLeft()
                    return true
                }
            } else if (abs(diffY) > SWIPE_THRESHOLD && abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                // Screen y grows downward, so a positive diffY is a swipe toward the bottom.
                if (diffY > 0) onSwipeBottom() else onSwipeTop()
                return true
            }
            return false
        }
    }

    private companion object {
        const val SWIPE_THRESHOLD = 100
        const val SWIPE_VELOCITY_THRESHOLD = 100
    }
}
