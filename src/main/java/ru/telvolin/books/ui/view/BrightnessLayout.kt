/*
 * Wraps a single child and watches its touches for a vertical drag, reporting it to a listener as
 * brightness steps without taking the touch away from the child. onInterceptTouchEvent feeds each
 * event it sees to a GestureDetector and always returns false. ACTION_DOWN resets the two scroll
 * totals, and the detector's onScroll then decides for that gesture whether the drag counts as
 * vertical.
 */
package ru.telvolin.books.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewGroup
import kotlin.math.abs

class BrightnessLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    var listener: BrightnessChangeListener? = null
    private val gestureDetector: GestureDetector =
        GestureDetector(context, object : GestureDetector.OnGestureListener {
            override fun onDown(e: MotionEvent): Boolean = false
            override fun onShowPress(e: MotionEvent) = Unit
            override fun onSingleTapUp(e: MotionEvent): Boolean = false
            override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                // Once more than 10 px of vertical movement has been collected, each scroll
                // reports distanceY / 4 truncated toward zero: 14 gives 3 and -6 gives -1.
                // GestureDetector's distanceY is positive when the finger moves up.
                if (accumulatedScrollY > 10) {
                    listener?.brightnessChanged((distanceY / 4).toInt())
                } else {
                    accumulatedScrollX += abs(distanceX)
                    // Vertical movement only counts while horizontal movement stays under 10, so a
                    // drag that goes sideways first never turns into a brightness change.
                    if (accumulatedScrollX < 10) {
                        accumulatedScrollY += abs(distanceY)
                    }
                }
                return false
            }

            override fun onLongPress(e: MotionEvent) = Unit
            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                return false
            }
        })
    private var accumulatedScrollX = 0f
    private var accumulatedScrollY = 0f

    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        // Children cannot stop this layout from watching their touch events
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Exactly one child is required; measureChildren measures it with this layout's own specs,
        // and onLayout places it at the top-left.
        if (childCount != 1) {
            throw Exception("only one child is allowed")
        }
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(
            MeasureSpec.makeMeasureSpec(getChildAt(0).measuredWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(getChildAt(0).measuredHeight, MeasureSpec.EXACTLY)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        getChildAt(0).layout(0, 0, getChildAt(0).measuredWidth, getChildAt(0).measuredHeight)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            accumulatedScrollX = 0f
            accumulatedScrollY = 0f
        }
        gestureDetector.onTouchEvent(ev)
        return false
    }

    interface BrightnessChangeListener {
        fun brightnessChanged(dif: Int)
    }
}
