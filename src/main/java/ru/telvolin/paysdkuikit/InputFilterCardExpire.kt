/*
 * Keeps an expiry field in MM/YY shape by splicing each edit into the current text and accepting
 * it only if the result still matches the month/year pattern.
 */
package ru.telvolin.paysdkuikit

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

class InputFilterCardExpire : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Typing 5 into an empty field yields 05, so the month stays two digits.
        if (isNeedSetZero(source, dest)) return "0$source"

        val srcStr = source.toString()
        val prefixStr = dest.toString()
        var beforeStr = prefixStr.substring(0, dstart)
        var lastStr = ""

        if (dend < prefixStr.length) {
            lastStr = prefixStr.substring(dend)
        }

        // Returning null keeps the edit and returning an empty string drops it, so 13 is rejected
        // while 12/1 is kept.
        val newText = StringBuilder(beforeStr).append(srcStr).append(lastStr).toString()

        //0, 01, 1, 10, 12, 12/1, 12/14
        return if (Pattern.matches("^((0[ 1-9]{0,1})|(1[ 0-2]{0,1}))\\/{0,1}[ 1-9]{0,1}[ \\d]{0,1}\$", newText)) {
            return null
        } else {
            ""
        }
    }

    private fun isNeedSetZero(src: CharSequence, dest: Spanned) =
        dest.isEmpty() && src.isNotEmpty() && !src.contains('/') && !(src.first() == '0' || src.first() == '1')
}
