/*
 * Normalizes phone strings to bare digits and colors date-field text character by character. The
 * two functions share no state: clearPhoneNumber returns a new string, while
 * createSpannableForDate changes the Editable it is given.
 */
package ru.telvolin.paysdkuikit.edit

import android.text.Editable
import android.text.Spannable
import android.text.style.ForegroundColorSpan

private val phonesPrefix = arrayOf("7", "8")

internal fun String.clearPhoneNumber(
    prefixToRemove: Array<String> = phonesPrefix,
    defaultPhoneNumbersLength: Int = 11
): String {
    // Every non-digit is removed, so "+7 (123) 456-78-90" becomes "71234567890".
    val numbersOnly = replace("[^0-9]".toRegex(), "")
    // A prefix is dropped only when the digit count equals the default length: "71234567890" gives
    // "1234567890", while a ten-digit number is returned whole.
    if (numbersOnly.length == defaultPhoneNumbersLength) {
        prefixToRemove.forEach { prefix ->
            if (numbersOnly.startsWith(prefix)) {
                // Prefixes are tried in array order, and the first one that matches wins.
                return@clearPhoneNumber numbersOnly.substring(prefix.length)
            }
        }
    }
    // Any other number keeps all its digits.
    return numbersOnly
}

/*
 * Раскрашиваем текст для поля ввода даты, чтобы выделить разделители серым цветом
 */
internal fun createSpannableForDate(editable: Editable, greyColor: Int, blackColor: Int) {
    try {
        // Each character gets its own one-character span: letters are grey, and digits and
        // separators are black.
        for (position in 0 until editable.length) {
            val symbol = editable[position]
            editable.setSpan(
                ForegroundColorSpan(
                    if (symbol.isLetter()) greyColor else blackColor
                ),
                position,
                position + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

    } catch (e: IndexOutOfBoundsException) {
        e.printStackTrace()
    }
}
