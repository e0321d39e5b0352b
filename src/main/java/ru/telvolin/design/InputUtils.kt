/*
 * Adds formatting behaviour to EditText fields: a password visibility toggle, and live text
 * watchers that reformat currency, date and phone input on each edit. Each watcher keeps its own
 * rewrite from re-entering onTextChanged, either by detaching itself or by comparing against the
 * text it last wrote. It then restores the caret from values captured before the change. The
 * installed watchers are kept in view tags so that clearTextWatchers can detach all three and
 * reset the length filter. Small helpers format money, fetch drawables and colors, and strip phone
 * separators.
 */
package ru.telvolin.design

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.text.InputType
import android.widget.EditText
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import java.text.NumberFormat
import java.util.Calendar
import java.util.Currency
import java.util.Locale
import ru.telvolin.design.input.R

/**
 * Toggles the field between plain text and the password variation, and switches the button icon
 * and description to the opposite action: a visible field becomes hidden and offers "show". Any
 * inputType other than exactly TYPE_CLASS_TEXT counts as hidden and is made visible.
 */
fun EditText.formatPasswordField(editButton: IconButton) {
    // Changing inputType can move the caret, so its position is saved here and restored at the
    // end.
    val selectionEnd = this.selectionEnd
    if (inputType == InputType.TYPE_CLASS_TEXT) {
        editButton.drawable = context.getDrawableImage(R.drawable.ic_mts_input_password_show)
        editButton.contentDescription = context.getString(R.string.input_button_show_password)
        // Setting inputType may replace the typeface, so it is kept and reapplied to keep the same
        // font in both modes.
        val tf = typeface
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        typeface = tf
    } else {
        editButton.drawable = context.getDrawableImage(R.drawable.ic_mts_input_password_hide)
        editButton.contentDescription = context.getString(R.string.input_button_hide_password)
        val tf = typeface
        inputType = InputType.TYPE_CLASS_TEXT
        typeface = tf
    }
    setSelection(selectionEnd)
}

/**
 * Installs a watcher that treats all typed digits as minor units and shows them as a currency
 * amount in currencyLocale. For example, the digits 12345 become the formatted value of 123.45.
 */
fun EditText.formatCurrency(currencyLocale: Locale) {
    // Last text the watcher wrote. An edit that produces exactly this text is ignored.
    var current = ""

    val watcher = object : InputTextWatcher {
        private var currentPeriodCount: Int = -1
        private var currentSelection: Int = -1
        private var currentTextLength: Int = -1

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            super.beforeTextChanged(s, start, count, after)
            currentSelection = this@formatCurrency.selectionStart
            currentTextLength = s.toString().length
            // Stores the whitespace count minus one. Combined with the count after formatting,
            // this makes offsetFix equal new whitespace minus old whitespace, which is the number
            // of separators gained or lost.
            currentPeriodCount = s.toString().count { it.isWhitespace() } - 1
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (s.toString() != current) {
                // Detached while rewriting so that setText does not call this method again; it is
                // reattached at the end.
                this@formatCurrency.removeTextChangedListener(this)
                val cleanValue = s.toString().replace("[^\\d]".toRegex(), "")
                // Empty input gives 0.0, which clears the field below.
                val moneyValue = if (cleanValue.isBlank()) 0.0 else cleanValue.toDouble()
                current = moneyValue.convertMoneyValueToString(currencyLocale)
                if (moneyValue != 0.0) {
                    val offset = current.count { it.isWhitespace() }
                    // The symbol plus the space that separates it from the number.
                    val currencyLength = Currency.getInstance(currencyLocale).symbol.length + 1
                    // A leading digit means the locale puts the symbol after the amount. The caret
                    // is then kept before the trailing space and symbol, at most current.length -
                    // currencyLength.
                    if (current[0].isDigit()) {
                        this@formatCurrency.setText(current)
                        if (current.length < currentTextLength) {
                            if (currentSelection > current.length) {
                                this@formatCurrency.setSelection(current.length - currencyLength)
                            } else if (currentSelection != 0) {
                                // Suppose the old text had 2 spaces (currentPeriodCount 1) and the
                                // new one has 3. Then offsetFix is 1, and the caret moves one
                                // further to step over the new separator.
                                val offsetFix = offset - currentPeriodCount - 1
                                this@formatCurrency.setSelection(currentSelection + 1 + offsetFix - currencyLength)
                            } else {
                                this@formatCurrency.setSelection(0)
                            }
                        } else {
                            if (currentSelection == 0) {
                                this@formatCurrency.setSelection(current.length - currencyLength)
                            } else {
                                val offsetFix = offset - currentPeriodCount - 1
                                val newOffset = currentSelection + offsetFix + 1
                                // A caret past the digit count is clamped to just before the
                                // symbol.
                                if (newOffset > cleanValue.length) {
                                    this@formatCurrency.setSelection(current.length - currencyLength)
                                } else {
                                    this@formatCurrency.setSelection(currentSelection + 1 + offsetFix)
                                }
                            }
                        }
                    } else {
                        // Symbol-first formats get a space after the symbol, grouping commas and ’
                        // become spaces, and the decimal point becomes a comma. For example,
                        // "$1,234.56" becomes "$ 1 234,56".
                        val valueWithCurrency = addCharAtIndex(current, ' ', currencyLength - 1)
                            .replace(",", " ")
                            .replace("’", " ")
                            .replace(".", ",")
                        this@formatCurrency.setText(valueWithCurrency)
                        // A shift made from the commas in the raw formatted string minus the
                        // stored whitespace count, used to move the caret past separators.
                        val stringOffset = current.count { it == ',' } - currentPeriodCount
                        if (current.length + 1 < currentTextLength) {
                            if (currentSelection > current.length) {
                                this@formatCurrency.setSelection(current.length + 1 - 1)
                            } else {
                                val newOffset = currentSelection + stringOffset
                                this@formatCurrency.setSelection(newOffset - 1)
                            }
                        } else {
                            if (currentSelection == 0) {
                                this@formatCurrency.setSelection(current.length + 1)
                            } else {
                                // setSelection throws IndexOutOfBoundsException past the end of
                                // the text, and the old caret position is used then.
                                try {
                                    val newOffset = currentSelection + stringOffset
                                    this@formatCurrency.setSelection(newOffset + 1)
                                } catch (e: IndexOutOfBoundsException) {
                                    this@formatCurrency.setSelection(currentSelection)
                                }
                            }
                        }
                    }
                } else {
                    // A zero amount shows an empty field rather than a formatted zero.
                    this@formatCurrency.setText("")
                }
                this@formatCurrency.addTextChangedListener(this)
            }
        }
    }
    // Recorded in a tag so that clearTextWatchers can remove it.
    currencyTextWatcher = watcher
    this.addTextChangedListener(watcher)
}

/**
 * Installs a watcher that keeps the field as two, two and four digit groups separated by dots.
 * Positions not typed yet are filled with placeholder characters from sdf, and a complete entry is
 * clamped to a valid calendar day.
 */
fun EditText.formatDate() {
    val calendar = Calendar.getInstance()
    // Eight placeholder characters, one for each digit position.
    val sdf = "ддммгггг"
    var current = ""

    val watcher = object : InputTextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            super.beforeTextChanged(s, start, count, after)
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (s.toString() != current) {
                // Removes every non-digit, including dots and placeholders, leaving only the typed
                // digits.
                var clean = s.toString().replace("[^\\d.]|\\.".toRegex(), "")
                val cleanC = current.replace("[^\\d.]|\\.".toRegex(), "")
                val cl = clean.length
                // Puts the caret after the last typed digit plus one for each dot already passed,
                // counted at 2 and 4 digits. So 3 digits give 4, and 5 digits give 7.
                var sel = cl
                var i = 2
                while (i <= cl && i < 6) {
                    sel++
                    i += 2
                }
                // When the digits did not change, for example when only a dot or placeholder was
                // deleted, the caret steps back one.
                if (clean == cleanC) sel--
                if (clean.length < 8) {
                    // Fewer than eight digits are padded from the same position of the mask, so
                    // clean always has eight characters.
                    clean += sdf.substring(clean.length)
                } else {
                    var day = clean.substring(0, 2).toInt()
                    var mon = clean.substring(2, 4).toInt()
                    var year = clean.substring(4, 8).toInt()
                    // With all eight digits, the month is clamped to 1..12, the year to
                    // 1900..2100, and the day to the last day of that month. For example, day 31
                    // in a 30-day month becomes 30. The clamped year always has four digits, so
                    // the result stays eight characters.
                    mon = if (mon < 1) 1 else if (mon > 12) 12 else mon
                    // The day is set to 1 first, so changing month and year cannot roll over into
                    // the next month before getActualMaximum is read.
                    calendar.set(Calendar.DAY_OF_MONTH, 1)
                    calendar.set(Calendar.MONTH, mon - 1)
                    year = if (year < 1900) 1900 else if (year > 2100) 2100 else year
                    calendar.set(Calendar.YEAR, year)
                    day = day.coerceAtMost(calendar.getActualMaximum(Calendar.DATE))
                    clean = String.format(Locale.getDefault(), "%02d%02d%02d", day, mon, year)
                }
                clean = String.format(
                    Locale.getDefault(), "%s.%s.%s",
                    clean.substring(0, 2), clean.substring(2, 4), clean.substring(4, 8)
                )
                sel = if (sel < 0) 0 else sel
                // Stored before setText, so the onTextChanged call that setText causes sees the
                // same text and returns at once.
                current = clean
                current.let {
                    this@formatDate.setText(it)
                    // Uses the hint color while the text equals the hint, otherwise the normal
                    // text color.
                    this@formatDate.setTextColor(
                        if (current == this@formatDate.hint)
                            ContextCompat.getColorStateList(context, R.color.color_mts_input_hint)
                        else ContextCompat.getColorStateList(context, R.color.color_mts_input_text)
                    )
                    this@formatDate.setSelection(if (sel <= current.length) sel else current.length)
                }
            }
        }
    }
    dateTextWatcher = watcher
    this.addTextChangedListener(watcher)
}

/**
 * Installs a watcher that keeps the field as phonePrefix followed by up to ten digits, grouped
 * with a space, a space, a dash and a dash. With "+7" the full form is 16 characters, which
 * matches the length filter.
 */
fun EditText.formatPhoneNumber(phonePrefix: String = "+7") {
    filters = arrayOf(InputFilter.LengthFilter(16))

    val watcher = object : InputTextWatcher {
        private var currentPeriodCount: Int = -1
        private var currentSelection: Int = -1
        private var currentTextLength: Int = -1

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // The caret, length and separator count before the edit are used to place the caret
            // after reformatting.
            currentSelection = this@formatPhoneNumber.selectionStart
            currentTextLength = s.toString().length
            currentPeriodCount = getPeriodCount(s.toString())
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            s?.let { text ->
                removeTextChangedListener(this)

                // Text shorter than the prefix, for example after deleting into it, is reset to
                // the prefix alone.
                if (text.length < phonePrefix.length) {
                    setText(phonePrefix)
                    setSelection(this@formatPhoneNumber.text.length)
                    addTextChangedListener(this)
                    return
                }

                // Вставленный номер с 7 или 8 сразу после префикса
                if (text.length == 13 && phoneClipboardStartSymbols.contains(text[phonePrefix.length])) {
                    StringBuilder().let { finalString ->
                        finalString.append(phonePrefix)
                        finalString.append(text.subSequence(phonePrefix.length + 1, text.length))
                        applySpacesAndDashes(finalString)
                        setText(finalString.toString())
                    }
                    setSelection(this@formatPhoneNumber.text.length)
                    addTextChangedListener(this)
                    return
                }

                // Strips "+7", plus signs, dashes, spaces and dots to get the bare digits.
                val cleanString: String = text.toString().formatPhoneNumberForInput()
                if (cleanString.isEmpty()) {
                    setText(phonePrefix)
                    setSelection(phonePrefix.length)
                    addTextChangedListener(this)
                    return
                }

                val finalString = StringBuilder(phonePrefix + cleanString)
                applySpacesAndDashes(finalString)
                val result = finalString.toString()
                // The number of separators added (positive) or removed (negative) by this
                // reformat.
                val offset = getPeriodCount(result) - currentPeriodCount
                setText(result)

                when {
                    // When the length is unchanged, the caret goes to the end if it was just after
                    // the prefix, and otherwise moves one back.
                    result.length == currentTextLength -> {
                        val newOffset =
                            if (currentSelection == phonePrefix.length) this@formatPhoneNumber.text.length
                            else currentSelection - 1
                        setSelection(newOffset)
                    }
                    currentSelection == 0 ->
                        setSelection(this@formatPhoneNumber.text.length)
                    // When the text shrank, the caret moves one back, and also forward by offset
                    // when separators were added.
                    currentTextLength > result.length -> {
                        try {
                            if (offset < 0)
                                setSelection(currentSelection - 1)
                            else
                                setSelection(currentSelection + offset - 1)
                        } catch (e: IndexOutOfBoundsException) {
                            setSelection(this@formatPhoneNumber.text.length)
                        }
                    }
                    // When the text grew and gained separators, the caret goes after the inserted
                    // characters plus the new separators.
                    offset > 0 -> {
                        try {
                            setSelection(start + count + offset)
                        } catch (e: IndexOutOfBoundsException) {
                            setSelection(this@formatPhoneNumber.text.length)
                        }
                    }
                    else ->
                        setSelection(currentSelection + 1)
                }
                addTextChangedListener(this)
            }
        }

        private fun getPeriodCount(string: String): Int {
            var spaceCount = 0
            var dashCount = 0
            for (i in string.indices) {
                if (string[i].isWhitespace()) {
                    spaceCount++
                }
                if (string[i] == '-') {
                    dashCount++
                }
            }
            return spaceCount + dashCount
        }

        private fun applySpacesAndDashes(finalString: StringBuilder) {
            // Each check uses the length after the previous insert, so separators are added only
            // as far as the digits reach. For example, "+7" plus 9123 becomes "+7 912 3".
            if (finalString.length > phonePrefix.length)
                finalString.insert(phonePrefix.length, ' ')

            if (finalString.length > phonePrefix.length + 4)
                finalString.insert(phonePrefix.length + 4, ' ')

            if (finalString.length > phonePrefix.length + 8)
                finalString.insert(phonePrefix.length + 8, '-')

            if (finalString.length > phonePrefix.length + 11)
                finalString.insert(phonePrefix.length + 11, '-')
        }
    }
    phoneTextWatcher = watcher
    this.addTextChangedListener(watcher)
}

/**
 * Вспомогательные функции
 */
fun EditText.clearTextWatchers() {
    // Removes the three watchers recorded in tags and forgets them. The filter reset replaces
    // every filter, including the phone length limit.
    this.removeTextChangedListener(phoneTextWatcher)
    this.removeTextChangedListener(currencyTextWatcher)
    this.removeTextChangedListener(dateTextWatcher)
    phoneTextWatcher = null
    currencyTextWatcher = null
    dateTextWatcher = null
    filters = arrayOf(InputFilter.LengthFilter(Int.MAX_VALUE))
}

/**
 * The value is in minor units and is divided by 100 before locale currency formatting, so 12345.0
 * formats as 123.45.
 */
fun Double.convertMoneyValueToString(locale: Locale): String =
    NumberFormat.getCurrencyInstance(locale).format(this / 100)

/**
 * Реализует возврат drawable по его id.
 */
fun Context.getDrawableImage(@DrawableRes drawableId: Int): Drawable? =
    ContextCompat.getDrawable(this, drawableId)

/**
 * Реализует возврат color по его id.
 */
fun Context.getColorValue(@ColorRes colorId: Int): Int =
    ContextCompat.getColor(this, colorId)

/**
 * \\ Private \\
 */
private var EditText.phoneTextWatcher: InputTextWatcher?
    get() = getTag(R.id.input_phone_text_watcher) as InputTextWatcher?
    set(value) = setTag(R.id.input_phone_text_watcher, value)
/**
 * Watchers are stored as view tags under separate ids, one for each kind, so they stay with their
 * EditText.
 */
private var EditText.currencyTextWatcher: InputTextWatcher?
    get() = getTag(R.id.input_currency_text_watcher) as InputTextWatcher?
    set(value) = setTag(R.id.input_currency_text_watcher, value)
private var EditText.dateTextWatcher: InputTextWatcher?
    get() = getTag(R.id.input_date_text_watcher) as InputTextWatcher?
    set(value) = setTag(R.id.input_date_text_watcher, value)

/**
 * Leading digits of a pasted number that are dropped after the prefix.
 */
private val phoneClipboardStartSymbols = arrayOf('7', '8')

private fun addCharAtIndex(str: String, ch: Char, position: Int): String {
    val builder = StringBuilder(str)
    builder.insert(position, ch)
    return builder.toString()
}

/**
 * Removes the literal "+7" wherever it occurs, not phonePrefix, along with the separators.
 */
fun String.formatPhoneNumberForInput(): String = this
    .replace("+7", "")
    .replace("-", "")
    .replace(" ", "")
    .replace(".", "")
    .replace("+", "")
