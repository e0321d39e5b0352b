/*
 * Adds an optional border to a rounded-corner ConstraintLayout. A stroke Paint is configured from
 * XML attributes or the two properties, and onDrawForeground outlines the view with it after the
 * children and the foreground are drawn.
 */
package ru.telvolin.books.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import ru.telvolin.books.ui.R

open class BorderRoundedCornerConstraintLayout(context: Context, attrs: AttributeSet? = null) :
    RoundedCornerConstraintLayout(context, attrs) {
    private val rect: RectF = RectF()
    private val strokePaint: Paint = Paint()
    private var hasBorderColor: Boolean = false


    /**
     * Set with a color resource id, which is resolved at once; the getter returns the resolved
     * color value, not the id.
     */
    var borderColor: Int
        get() = strokePaint.color
        set(@ColorRes color) {
            strokePaint.color = ContextCompat.getColor(context, color)
            hasBorderColor = true
            invalidate()
        }

    var borderWidth: Float
        get() = strokePaint.strokeWidth
        set(width) {
            strokePaint.strokeWidth = width
            invalidate()
        }

    init {
        if (attrs != null) {
            val attributes = context.obtainStyledAttributes(attrs, R.styleable.BorderRoundedCornerConstraintLayout)

            // -1 is the "not set" default for both border attributes; onDrawForeground skips the
            // border when the width still reads -1 or no color was set.
            val colorRes = attributes.getResourceId(R.styleable.BorderRoundedCornerConstraintLayout_borderColor, -1)
            if (colorRes != -1) borderColor = colorRes
            borderWidth = attributes.getDimensionPixelSize(R.styleable.BorderRoundedCornerConstraintLayout_borderStroke, -1).toFloat()

            attributes.recycle()
        }
        // The stroke style makes drawRoundRect draw only the outline; without XML attributes the
        // width keeps Paint's own default, which passes the -1 check as soon as a color is set.
        strokePaint.style = Paint.Style.STROKE
    }

    override fun onDrawForeground(canvas: Canvas) {
        super.onDrawForeground(canvas)
        if (strokePaint.strokeWidth != -1f && hasBorderColor) {
            // Pulls the outline one pixel in from each edge; the corner radius is the one
            // inherited from the parent layout.
            rect.set(1f, 1f, width - 1f, height - 1f)
            canvas.drawRoundRect(rect, radius, radius, strokePaint)
        }
    }
}
