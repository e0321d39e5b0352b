/*
 * Clips its children to a rectangle whose four corners each have their own radius, read from XML
 * or set in code. The corner path is rebuilt when the measured size changes or a radius setter
 * runs. The same path is used twice: as a convex outline for clipping, and as a canvas clip in
 * draw. With isSquare the layout is measured as a square the size of the smaller offered
 * dimension.
 */
package ru.telvolin.books.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Outline
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import ru.telvolin.books.ui.R
import kotlin.math.max
import kotlin.math.min

class RoundedCornerFrameLayout(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    /**
     * These hold the last measured size, and remeasurePath builds from them rather than from width
     * and height, so the path matches only the most recent measure pass.
     */
    private var oldWith = 0
    private var oldHeight = 0

    private var path = Path()

    private var leftTop = 0f
    private var rightTop = 0f
    private var leftBottom = 0f
    private var rightBottom = 0f
    private var isSquare = false

    init {
        attrs?.let { set ->
            context.obtainStyledAttributes(set, R.styleable.RoundedCornerFrameLayout).apply {
                leftTop =
                    getDimensionPixelSize(R.styleable.RoundedCornerFrameLayout_leftTopRadius, 0)
                        .toFloat()
                rightTop =
                    getDimensionPixelSize(R.styleable.RoundedCornerFrameLayout_rightTopRadius, 0)
                        .toFloat()
                leftBottom =
                    getDimensionPixelSize(R.styleable.RoundedCornerFrameLayout_leftBottomRadius, 0)
                        .toFloat()
                rightBottom =
                    getDimensionPixelSize(R.styleable.RoundedCornerFrameLayout_rightBottomRadius, 0)
                        .toFloat()
                isSquare =
                    getBoolean(R.styleable.RoundedCornerFrameLayout_isSquare, isSquare)
                recycle()
            }
        }
        init()
    }

    private fun init() {
        // The outline takes the path only when it is non-empty and convex; otherwise the outline
        // is left as it was passed in.
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline?) {
                if (!path.isEmpty && path.isConvex) {
                    outline?.setConvexPath(path)
                }
            }
        }
        clipToOutline = true
        setWillNotDraw(false)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        (if (isSquare) {
            val size =
                min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec))
            val newSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
            super.onMeasure(newSpec, newSpec)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        })
        // The rebuild runs only on a real size change, so repeated measure passes at the same size
        // keep the current path.
        if (oldWith != measuredWidth || oldHeight != measuredHeight) {
            oldWith = measuredWidth
            oldHeight = measuredHeight
            remeasurePath()
        }
    }

    private fun remeasurePath() {
        // Radii that do not fit along a side leave the path empty, so draw() applies no clip.
        // For example, width 100 with leftTop 60 and rightTop 50 needs 110, so the rebuild is
        // skipped.
        if (oldWith < max(leftTop + rightTop, leftBottom + rightBottom) ||
            oldHeight < max(leftTop + leftBottom, rightTop + rightBottom)
        ) {
            path = Path()
            return
        }
        path = Path()
        // The path runs clockwise, starting on the left edge just below the top-left corner. Each
        // arcTo sweeps 90 degrees inside a box twice the radius wide: from 180 for top-left, 270
        // for top-right, 0 for bottom-right and 90 for bottom-left. Straight lines join the arcs
        // along each side.
        path.moveTo(0f, leftTop)
        path.arcTo(
            RectF(0f, 0f, 2 * leftTop, 2 * leftTop),
            180f,
            90f
        )
        path.lineTo(oldWith - rightTop, 0f)
        path.arcTo(
            RectF(oldWith - 2 * rightTop, 0f, oldWith.toFloat(), 2 * rightTop),
            270f,
            90f
        )
        path.lineTo(oldWith.toFloat(), oldHeight - rightBottom)
        path.arcTo(
            RectF(
                oldWith - 2 * rightBottom,
                oldHeight - 2 * rightBottom,
                oldWith.toFloat(),
                oldHeight.toFloat()
            ),
            0f,
            90f
        )
        path.lineTo(leftBottom, oldHeight.toFloat())
        path.arcTo(
            RectF(0f, oldHeight - 2 * leftBottom, 2 * leftBottom, oldHeight.toFloat()),
            90f,
            90f
        )
        path.lineTo(0f, leftTop)
        path.close()
    }

    /**
     * Each setter rebuilds from the last measured size and redraws. Before the first measure both
     * sizes are 0, so any positive radius leaves the path empty until measurement.
     */
    fun setLeftTopRadius(radius: Float) {
        leftTop = radius
        remeasurePath()
        invalidate()
    }

    fun setLeftBottomRadius(radius: Float) {
        leftBottom = radius
        remeasurePath()
        invalidate()
    }

    fun setRightTopRadius(radius: Float) {
        rightTop = radius
        remeasurePath()
        invalidate()
    }

    fun setRightBottomRadius(radius: Float) {
        rightBottom = radius
        remeasurePath()
        invalidate()
    }

    /**
     * Clipping before super.draw limits everything the view draws, background and children
     * included; with an empty path, drawing is unclipped.
     */
    override fun draw(canvas: Canvas) {
        if (!path.isEmpty) {
            canvas.clipPath(path)
        }
        super.draw(canvas)
    }
}
