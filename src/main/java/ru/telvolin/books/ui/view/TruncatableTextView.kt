/*
 * Shows text that switches between a truncated line limit and an expanded one. toggle flips
 * between the two, and each limit's setter reapplies whichever limit matches the current state.
 * The view starts truncated, using XML maxLines as the truncated limit and 300 lines as the
 * expanded default.
 */
package ru.telvolin.books.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import ru.telvolin.books.ui.R

open class TruncatableTextView(
    context: Context, attrs: AttributeSet?
) : AppEllipsizedTextView(context, attrs) {

    var maxTruncatedLines: Int = 0
        set(value) {
            field = value
            updateMaxLines()
        }

    /**
     * True means the truncated limit is in force and the next toggle expands; false means the
     * reverse.
     */
    private var isTruncatedClickState = true

    var maxExpandLines: Int = 300
        set(value) {
            field = value
            updateMaxLines()
        }

    init {
        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.TruncatableTextView).apply {
                // android:maxLines sets the truncated limit, so after a toggle the applied
                // maxLines can differ from the XML value.
                maxTruncatedLines =
                    getInt(R.styleable.TruncatableTextView_android_maxLines, maxTruncatedLines)
                maxExpandLines =
                    getInt(R.styleable.TruncatableTextView_maxExpandLines, maxExpandLines)
                ellipsizePostfix =
                    getText(R.styleable.TruncatableTextView_ellipsizePostfix) ?: ellipsizePostfix
                recycle()
            }
        }

        // Called again after reading attributes so that maxLines matches the final limits even
        // when XML gave none.
        updateMaxLines()
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
    }

    fun toggle() {
        if (isTruncatedClickState) {
            maxLines = maxExpandLines
            isTruncatedClickState = false
        } else {
            maxLines = maxTruncatedLines
            isTruncatedClickState = true
        }
    }

    private fun updateMaxLines() {
        maxLines =
            if (isTruncatedClickState) maxTruncatedLines else maxExpandLines
    }
}
