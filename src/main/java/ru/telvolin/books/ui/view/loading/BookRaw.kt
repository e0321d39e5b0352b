/*
 * Shrinks or widens the image's horizontal padding in proportion to its measured width, between
 * configurable minimum and maximum widths. The init block reads those bounds from XML attributes
 * and records the padding as inflated. Every onMeasure then rescales from that recorded padding.
 */
package ru.telvolin.books.ui.view.loading

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import ru.telvolin.books.ui.R

class BookRaw(
    context: Context,
    attrs: AttributeSet?
) : AppCompatImageView(context, attrs) {

    /**
     * Stay -1 when no attributes are supplied; otherwise they default to 24 and 124 pixels.
     */
    private var minRawWidth: Int = -1
    private var maxRawWidth: Int = -1

    /**
     * Captured once in init so each rescale starts from the inflated padding, not from the already
     * scaled value that setPadding leaves in paddingLeft.
     */
    private var realPadLeft = -1
    private var realPadRight = -1

    init {
        attrs?.let {
            val styledAttrs = context.obtainStyledAttributes(it, R.styleable.BookRaw)

            minRawWidth = styledAttrs.getDimensionPixelSize(
                R.styleable.BookRaw_min_raw_width,
                24
            )
            maxRawWidth = styledAttrs.getDimensionPixelSize(
                R.styleable.BookRaw_max_raw_width,
                124
            )

            styledAttrs.recycle()
        }

        realPadLeft = paddingLeft
        realPadRight = paddingRight
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        recalculatePadding()
    }

    // Scales the original horizontal padding with the current measured width
    private fun recalculatePadding() {
        // With min 24 and max 124: a measured width of 124 gives widthDiff 24 and a factor of
        // about 0.81, a width of 24 gives 124 and a factor of 0, and widths above max+min make the
        // factor exceed 1.
        val widthDiff = (maxRawWidth - measuredWidth + minRawWidth)
        val diffAlpha = 1 - (widthDiff.toFloat() / maxRawWidth.toFloat())

        val paddingLeft = (diffAlpha * realPadLeft).toInt()
        val paddingRight = (diffAlpha * realPadRight).toInt()

        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    }
}
