/*
 * Caps the size a FrameLayout measures with by rewriting the incoming measure specs before
 * super.onMeasure. The limits come from layout attributes and default to -1, which means no cap.
 */
package ru.telvolin.books.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import ru.telvolin.books.ui.R

/**
 * Добавляет ограничения на ширину и высоту дочерних элементов
 */
class MaxWHFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var maxWidth: Int = 0
    private var maxHeight: Int = 0

    init {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.MaxWHFrameLayout)
            maxWidth = typedArray.getDimensionPixelSize(R.styleable.MaxWHFrameLayout_max_width, -1)
            maxHeight = typedArray.getDimensionPixelSize(R.styleable.MaxWHFrameLayout_max_height, -1)
            typedArray.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(getWidthSpec(widthMeasureSpec), getHeightSpec(heightMeasureSpec))
    }

    /**
     * A limit applies only when maxWidth is positive and smaller than the offered size, and it
     * then becomes EXACTLY. With max_width 300px and an offer of 1080, the spec becomes EXACTLY
     * 300; with an offer of 200, the spec stays as given.
     */
    private fun getWidthSpec(widthMeasureSpec: Int): Int {
        return if (maxWidth < MeasureSpec.getSize(widthMeasureSpec) && maxWidth > 0) {
            MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.EXACTLY)
        } else {
            widthMeasureSpec
        }
    }

    private fun getHeightSpec(heightMeasureSpec: Int): Int {
        return if (maxHeight < MeasureSpec.getSize(heightMeasureSpec) && maxHeight > 0) {
            MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY)
        } else {
            heightMeasureSpec
        }
    }
}
