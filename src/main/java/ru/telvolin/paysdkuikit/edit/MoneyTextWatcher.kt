/*
 * Reformats a money field after each edit. It saves the text from before the edit, and puts it
 * back when only a group space was deleted mid-text. Otherwise it runs a dot-separated copy
 * through resultTextWithSpaces, shows the decimal separator as a comma, writes the result and
 * places the caret. mSelfChange is set around its own writes so the nested callbacks skip work and
 * previousText keeps the user's earlier text.
 */
package ru.telvolin.paysdkuikit.edit

import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher

internal class MoneyTextWatcher(private val editText: EditTextWithSuffix) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        if (editText.mSelfChange) {
            return
        }

        // Skipped during the watcher's own writes, so previousText always holds the text from
        // before the user's edit.
        editText.previousText = s?.toString() ?: ""
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable) {
        if (editText.mSelfChange || editable.isEmpty()) {
            return
        }
        val oldText = editable.toString()

        // Если каретка не в конце и удалён только пробел, возвращаем прежний текст.
        if (editText.selectionEnd != editable.length) {
            val previousSpaces = editText.previousText.count { it == ' ' }
            val currentSpaces = editable.count { it == ' ' }

            if (previousSpaces > currentSpaces) {
                val oldTextWithoutSpaces = oldText.filter { it != ' ' }
                val previousTextWithoutSpaces = editText.previousText.filter { it != ' ' }
                if (oldTextWithoutSpaces == previousTextWithoutSpaces) {
                    // Deleting the space in "1 234" with the caret mid-text leaves "1234", which
                    // matches the previous text without spaces, so "1 234" is put back without
                    // being reformatted.
                    editText.mSelfChange = true
                    editable.replace(0, editText.length(), editText.previousText)
                    editText.mSelfChange = false
                    return
                }
            }
        }

        val oldEditable = if (editable.contains(',', ignoreCase = true)) {
            SpannableStringBuilder(oldText.replace(',', '.'))
        } else {
            editable
        }
        val selectionEnd = editText.selectionEnd
        val result = editText.resultTextWithSpaces(oldEditable)

        val newText = result
            .toString()
            .replace('.', ',')
        if (newText == oldText) {
            /**
             * Если в поле один ноль, каретка ставится в конец; если каретка перед ведущим нулём, сдвигаем её за него
             */
            if (editable.length == 1 && editable.firstOrNull() == '0') {
                editText.setSelection(editable.length)
                return
            } else if (editText.selectionEnd == 0 && editable.startsWith('0')) {
                editText.setSelection(1)
            }
            return
        }

        // True when a zero was typed at the very start: for example, previous "5" becomes "05"
        // with the caret at 1. The caret then goes to 0.
        val isAttemptAddOneDigitZero = selectionEnd == 1
                && editText.previousText.isNotEmpty()
                && "0" + editText.previousText == oldText

        // The flag keeps the nested watcher calls from replacing previousText or formatting the
        // result again.
        editText.mSelfChange = true
        editable.replace(0, editable.length, newText, 0, newText.length)
        editText.setSelectionAfterTransformToMoneyString(
            isAttemptAddOneDigitZero,
            selectionEnd,
            newText,
            oldText
        )
        editText.mSelfChange = false
    }
}
