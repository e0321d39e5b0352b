/*
 * Measures a Material chip group as a left-to-right flow of children that wraps to a new row when
 * a child would cross the right padding edge, unless single-line mode is on. One pass over the
 * visible children tracks the current row's left and top edges. The group then sizes itself from
 * the widest right edge and the last bottom reached. A nonzero maxLines caps that height using the
 * first child's height, and the result is fitted to the parent's measure spec mode.
 */
package ru.telvolin.books.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.internal.StabilityInferred
import com.google.android.material.chip.ChipGroup
import kotlin.math.min

@Suppress("TooManyFunctions")
@StabilityInferred(parameters = 0)
class AppChipGroup constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ChipGroup(context, attrs) {

    /**
     * Число lines, на которое нужно ограничить количество линий чипов
     * 0 - не ограничивать
     */
    var maxLines = 0

    @SuppressLint("RestrictedApi")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        // For UNSPECIFIED width there is no right limit, so no child ever wraps.
        val selfWidth = if ((widthMode == MeasureSpec.AT_MOST) || (widthMode == MeasureSpec.EXACTLY)) {
            widthSize
        } else {
            Int.MAX_VALUE
        }
        var childLeft = paddingLeft
        var childTop = paddingTop
        var childBottom = paddingTop
        val maxChildRight = selfWidth - paddingRight

        val children = childCount
        var maxChildWidth = 0
        for (i in 0 until children) {
            val subView = getChildAt(i)
            if (subView.visibility == GONE) {
                continue
            }

            // Each child is measured against this group's specs first, so its measured width is
            // known before the wrap test below.
            measureChild(subView, widthMeasureSpec, heightMeasureSpec)
            val lp = subView.layoutParams
            var childRight = childLeft
            var leftMargin = 0
            var rightMargin = 0

            if (lp is MarginLayoutParams) {
                leftMargin = lp.leftMargin
                rightMargin = lp.rightMargin
            }
            childRight += leftMargin
            // Wrap test: with maxChildRight 300, childLeft 250 and an 80 px chip, 330 exceeds 300,
            // so the chip starts a new row at paddingLeft, below the previous child's bottom plus
            // lineSpacing.
            if (childRight + subView.measuredWidth > maxChildRight && !isSingleLine) {
                childLeft = paddingLeft
                childTop = childBottom + lineSpacing
            }
            childRight = childLeft + leftMargin + subView.measuredWidth
            childBottom = childTop + subView.measuredHeight
            if (childRight > maxChildWidth) {
                maxChildWidth = childRight
            }
            // Moves past the chip, both of its margins and itemSpacing, to where the next chip's
            // left margin begins.
            childLeft += leftMargin + rightMargin + subView.measuredWidth + itemSpacing
            if (i == children - 1) {
                maxChildWidth += rightMargin
            }
        }

        maxChildWidth += paddingRight
        var selfHeight = childBottom + paddingBottom

        // With maxLines = 2, a first child 40 px high, lineSpacing 8 and no padding, the height is
        // capped at min(1*8 + 2*40 = 88, selfHeight).
        if (maxLines != 0 && childCount > 0) {
            selfHeight =
                minOf(
                    (maxLines - 1) * this.lineSpacing + paddingBottom + paddingTop + getChildAt(0).measuredHeight * maxLines,
                    selfHeight
                )
        }

        setMeasuredDimension(
            getMeasuredDimension(widthSize, widthMode, maxChildWidth),
            getMeasuredDimension(heightSize, heightMode, selfHeight)
        )
    }

    /**
     * Fits the content extent to a spec: AT_MOST clamps it to the given size, EXACTLY takes the
     * size, and any other mode keeps the content extent.
     */
    private fun getMeasuredDimension(size: Int, mode: Int, childrenEdge: Int): Int {
        return when (mode) {
            MeasureSpec.AT_MOST -> min(childrenEdge, size)
            MeasureSpec.EXACTLY -> size
            MeasureSpec.UNSPECIFIED -> childrenEdge
            else -> childrenEdge
        }
    }
}
