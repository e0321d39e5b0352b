/*
 * Wraps a drawable with insets given as multiples of the wrapped drawable's size: the intrinsic
 * size grows by the insets, and onBoundsChange shrinks the bounds back so the wrapped drawable
 * gets the middle share.
 */
package ru.telvolin.support_chat

import androidx.appcompat.graphics.drawable.DrawableWrapperCompat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import kotlin.math.roundToInt

internal class ScaledInsetDrawable(
    drawable: Drawable, private val insetLeft: Float,
    private val insetTop: Float,
    private val insetRight: Float,
    private val insetBottom: Float
) : DrawableWrapperCompat(drawable) {

    private val insetRect = Rect()

    override fun onBoundsChange(bounds: Rect) {
        with(insetRect) {
            // Each side takes inset/(near+1+far) of the size: width 300 with 0.5 insets on both
            // sides gives 75 per side, leaving 150 for the drawable.
            left = bounds.left + (bounds.width() * (insetLeft / (insetLeft + 1 + insetRight))).roundToInt()
            top = bounds.top + (bounds.height() * (insetTop / (insetTop + 1 + insetBottom))).roundToInt()
            right = bounds.right - (bounds.width() * (insetRight / (insetRight + 1 + insetLeft))).roundToInt()
            bottom = bounds.bottom - (bounds.height() * (insetBottom / (1 + insetBottom + insetTop))).roundToInt()
        }

        super.onBoundsChange(insetRect)
    }

    override fun getIntrinsicHeight(): Int {
        return ((drawable!!.intrinsicHeight * (insetTop + 1 + insetBottom))).roundToInt()
    }

    override fun getIntrinsicWidth(): Int {
        return ((drawable!!.intrinsicWidth * (insetLeft + 1 + insetRight))).roundToInt()
    }
}
