/*
 * Keeps the dots of a date field in place after each edit. It rebuilds the text with
 * addDotsForDate and writes it back with a corrected caret only when the dot count changed or no
 * digit is left. It then recolors the text via createSpannableForDate using the hint and input
 * colors.
 */
package ru.telvolin.paysdkuikit.edit

import android.text.Editable
import android.text.TextWatcher

internal class DateTextWatcher(private val editText: EditTextWithSuffix) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable) {
        val oldText = editable
        val selectionEnd = editText.selectionEnd

        val addDots = editText.addDotsForDate(oldText)

        var dotsCount = 0
        for (i in oldText.indices) {
            if (oldText[i] == '.') dotsCount++
        }
        var newDotsCount = 0
        for (i in addDots.indices) {
            if (addDots[i] == '.') newDotsCount++
        }

        // For example, typing "123" yields "12.3", which has one more dot, so it is written back.
        // Equal counts leave the text alone.
        if (dotsCount != newDotsCount || (addDots.isEmpty() && oldText.isNotEmpty())) {
            editText.setText(addDots)
            editText.setSelectionAfterAddingDots(selectionEnd, addDots, oldText)
        }

        val text = editText.text
        createSpannableForDate(
            text, editText.hintColor, editText.inputTextColor
        )
    }
}
