/*
 * Gives TruncatableTextView an ellipsizePostfix built at construction: three dots followed by the
 * common_more string coloured with R.color.special, joined by createSpannableString.
 */
package ru.telvolin.books.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.utils.SpannablePart
import ru.telvolin.books.ui.utils.createSpannableString

class MoreTruncatableTextView(context: Context, attrs: AttributeSet?) : TruncatableTextView(context, attrs) {
    init {
        ellipsizePostfix = createMorePostfix()
    }

    private fun createMorePostfix(): CharSequence {
        val morePart = context.getString(R.string.common_more)
        return createSpannableString(
            listOf(
                SpannablePart("..."),
                SpannablePart(morePart, color = ContextCompat.getColor(context, R.color.special))
            )
        )
    }

    companion object
}
