/*
 * Two MarginValue forms share one stored Int. Res reads it as a dimension resource id, and Dp
 * converts it to pixels through dpToPx.
 */
package ru.telvolin.books.ui.adapters.decoration

import android.content.Context
import androidx.annotation.DimenRes
import ru.telvolin.books.ui.ext.dpToPx

sealed class Value(protected val value: Int) : MarginValue {

    class Res(@DimenRes value: Int) : Value(value) {

        /**
         * getDimensionPixelSize rounds to whole pixels and gives at least one pixel for any
         * nonzero size.
         */
        override fun getValue(context: Context): Int = context.resources.getDimensionPixelSize(value)
    }

    class Dp(value: Int) : Value(value) {

        override fun getValue(context: Context): Int = context.dpToPx(value)
    }
}
