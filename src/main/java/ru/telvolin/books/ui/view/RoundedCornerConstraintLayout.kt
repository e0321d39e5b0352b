package ru.telvolin.books.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import ru.telvolin.books.ui.R

/**
 * ConstraintLayout that clips itself and its children to a rounded rectangle of [radius]
 * pixels (attribute `radius`).
 */
open class RoundedCornerConstraintLayout(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    private val path = Path()
    private val rect = RectF()

    var radius: Float = 0f
        set(value) {
            field = value
            updatePath(width, height)
            invalidate()
        }

    init {
        if (attrs != null) {
            val attributes = context.obtainStyledAttributes(attrs, R.styleable.RoundedCornerConstraintLayout)
            radius = attributes.getDimension(R.styleable.RoundedCornerConstraintLayout_cornerRadius, 0f)
            attributes.recycle()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updatePath(w, h)
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (radius <= 0f) {
            super.dispatchDraw(canvas)
            return
        }
        val save = canvas.save()
        canvas.clipPath(path)
        super.dispatchDraw(canvas)
        canvas.restoreToCount(save)
    }

    private fun updatePath(w: Int, h: Int) {
        path.reset()
        rect.set(0f, 0f, w.toFloat(), h.toFloat())
        path.addRoundRect(rect, radius, radius, Path.Direction.CW)
    }
}
