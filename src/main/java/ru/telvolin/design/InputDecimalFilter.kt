package ru.telvolin.design

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.DigitsKeyListener

/**
 * Фильтрует ввод для полей, в которые можно вводить только числа, ограничивая количество знаков после точки.
 */
class InputDecimalFilter : DigitsKeyListener(false, true) {

    /**
     * Maximum digits after the decimal point.
     */
    private var digits: Int = 10

    @Suppress("CyclomaticComplexMethod")
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int,
                        dend: Int): CharSequence {
        // The parent drops disallowed characters and returns null when it accepts the input
        // unchanged. A non-null result is indexed from 0, hence st and en are reset.
        val res = super.filter(source, start, end, dest, dstart, dend)
        var st = start
        var en = end
        val src = if (res != null) {
            en = res.length
            st = 0
            res
        } else {
            source
        }

        val nsrc = en - st

        if (nsrc == 0)
            return src

        val ndest = dest.length
        var i = 0
        while (i < dstart) {
            if (dest[i] == '.') {
                // A point already sits before the insertion point, so count all characters after
                // it, minus the replaced ones, plus the inserted ones. With "3.1415926535" (12
                // chars, point at 1) and one more digit, 12 - 2 + 1 = 11 > 10, so it is rejected.
                return if (ndest - (dend - dstart) - (i + 1) + nsrc > digits)
                    ""
                else
                    SpannableStringBuilder(src, st, en)
            }
            i++
        }

        i = st
        while (i < en) {
            if (src[i] == '.') {
                // The inserted point makes the text after dend decimals, plus the source after the
                // point. Only the first point in the source is checked. A rejection drops the
                // whole insert rather than trimming it.
                if (ndest - dend + (en - (i + 1)) > digits)
                    return ""
                else
                    break // decimals after the inserted point are within the limit
            }
            i++
        }

        return SpannableStringBuilder(src, st, en)
    }
}
