/*
 * Appends a count suffix built from postfix_more to the shown text and swaps it when moreCount
 * changes. The current suffix is rebuilt from moreCountValue to strip it, so the stored count must
 * match the suffix in the text.
 */
package ru.telvolin.books.ui.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import ru.telvolin.books.ui.R

class MoreCountTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    private var moreCountValue = 0

    var moreCount: Int
        get() = moreCountValue
        set(moreCount) {
            // Strip the suffix of the current count before switching to the new one
            val original = originalText
            moreCountValue = moreCount
            text = TextUtils.concat(original, getCountSuffix(moreCountValue))
        }

    private val originalText: CharSequence
        get() {
            val suffix: String = getCountSuffix(moreCountValue)
            return if (text != null && text.contains(suffix)) {
                text.removeSuffix(suffix)
            } else {
                text ?: ""
            }
        }

    /**
     * A count of zero or below gives an empty suffix, which leaves the text as it is.
     */
    private fun getCountSuffix(count: Int): String {
        return if (count > 0) context.getString(R.string.postfix_more, count) else ""
    }
}
