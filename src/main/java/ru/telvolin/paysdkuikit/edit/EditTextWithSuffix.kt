/*
 * Formats input in a mode chosen by flags: money with grouped digits and a currency symbol painted
 * after the text, a date whose dots are kept in place with the rest of its hint painted after the
 * typed part, or an email hint shown while the field is focused and empty. Turning on withCurrency
 * or withDateV2 attaches MoneyTextWatcher or DateTextWatcher, plus an InputFilter for dates. Those
 * watchers call back into resultTextWithSpaces or addDotsForDate and then into the matching
 * setSelection helper. MoneyTextWatcher shares mSelfChange and previousText with this class to
 * skip its own writes and to place the caret.
 */
package ru.telvolin.paysdkuikit.edit

import android.annotation.SuppressLint
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Canvas
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.EditText

import ru.telvolin.paysdkuikit.R
import ru.telvolin.paysdkuikit.ext.dimen
import ru.telvolin.paysdkuikit.ext.extPaySdkUIKitGetColor

/**
 * Field converting numbers to string with currency or date hint
 * */
@SuppressLint("AppCompatCustomView")
class EditTextWithSuffix @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : EditText(context, attrs) {

    /**
     * These colors are read once when the view is built. The draw methods set paint.color to
     * hintColor for placeholders.
     */
    val hintColor: Int = context.extPaySdkUIKitGetColor(R.color.pay_sdk_ui_kit_mts_pay_text_secondary)
    val inputTextColor: Int = context.extPaySdkUIKitGetColor(R.color.pay_sdk_ui_kit_mts_pay_text_primary)
    val disabledColor: Int = context.extPaySdkUIKitGetColor(R.color.pay_sdk_ui_kit_mts_pay_text_primary)

    /**
     * When true, a paste whose clipboard text cleans down to exactly 10 characters replaces the
     * whole field instead of being inserted at the caret.
     */
    var clearPhonePrefixOnPaste = false
    /**
     * Painted after the text by drawCurrency, and measured by setPadding to reserve room on the
     * right.
     */
    var currency = RUBLE_CHAR
    /**
     * Placeholder painted in hintColor by drawCurrency while the field is empty; its first
     * character's width then positions the currency symbol.
     */
    private var emptyMoney = ZERO_STRING
    /**
     * Gap between the end of the text and the currency symbol in drawCurrency.
     */
    private val currencyMarginStart = context.dimen(R.dimen.pay_sdk_uikit_input_money_cell_ruble_symbol_margin_start)

    /**
     * Fallback when customDateHint is null. drawDateHint skips as many of its characters as have
     * been typed, and handleSymbol reads single characters from it by position.
     */
    private val defaultDateHint = context.getString(R.string.pay_sdk_uikit_input_cell_date_hint)
    private val timeHint = context.getString(R.string.uikit_input_cell_time_hint)
    private val passwordHint = context.getString(R.string.uikit_input_cell_password_hint)
    private val emailHint = context.getString(R.string.uikit_input_cell_email_hint)

    /**
     * Флаг ручного изменения поля, при котором обработчики изменения текста ничего не делают
     * */
    internal var mSelfChange = false

    /**
     * The color is chosen from isEnabled only here. The setEnabled override just delegates, so
     * later enable changes do not recolor the text.
     */
    init {
        setTextColor(if (!isEnabled) disabledColor else inputTextColor)
    }

    var customHint: CharSequence? = null
        set(value) {
            field = value
            invalidate()
        }

    var customSuffix: String? = null
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Replaces the default date hint. Its setter does not invalidate, so a change appears on the
     * next redraw.
     */
    var customDateHint: String? = null

    /**
     * Integer.MAX_VALUE means no limit: resultTextWithSpaces trims the integer part, or rebuilds
     * the length filter, only when these differ from it.
     */
    var maxLengthForMoney: Int = Integer.MAX_VALUE
    var maxLengthForIntegerPart: Int = Integer.MAX_VALUE

    /**
     * Text before the latest user edit, stored by MoneyTextWatcher.beforeTextChanged. While it is
     * empty, setSelectionAfterTransformToMoneyString puts the caret at the end.
     */
    internal var previousText = ""

    private val moneyTextWatcher = MoneyTextWatcher(this)

    private val dateTextWatcher = DateTextWatcher(this)

    /**
     * Only its nullness is checked. When it is set and maxLengthForMoney is limited,
     * resultTextWithSpaces swaps every LengthFilter for one that also allows the inserted spaces.
     */
    var currentLengthFilterForMoney: InputFilter.LengthFilter? = null

    /**
     * Right padding as given by the caller, without the currency allowance that setPadding adds.
     */
    private var paddingRightWithoutCurrency = 0

    var withCurrency: Boolean = false
        set(value) {
            // Captured only while currency is off, because afterwards paddingRight already
            // includes the currency allowance and re-applying it would add that allowance twice.
            if (!field) paddingRightWithoutCurrency = paddingRight
            field = value
            // Re-applying the padding makes the setPadding override recompute the
            // right-side space for the currency symbol.
            setPadding(paddingLeft, paddingTop, paddingRightWithoutCurrency, paddingBottom)
            if (value) {
                addTextChangedListener(moneyTextWatcher)
            } else {
                removeTextChangedListener(moneyTextWatcher)
            }
        }

    var withTime: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    var withPassword: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    var withEmail: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    var withDateV2 = false
        set(value) {
            field = value
            invalidate()
            // Date mode needs both parts: the filter vets each keystroke before it lands, and the
            // watcher re-inserts dots afterwards.
            if (value) {
                addTextChangedListener(dateTextWatcher)
                filters = filters + dateV2Filter
            } else {
                removeTextChangedListener(dateTextWatcher)
                // Removes only this view's own date filter and keeps any other filters.
                filters = filters.filter { it != dateV2Filter }.toTypedArray()
            }
        }

    /**
     * Under the InputFilter contract, a null result keeps the typed text, an empty string drops
     * it, and any other text replaces it; handleSymbol chooses among these.
     */
    private val dateV2Filter = InputFilter { source, _, _, dest, dstart, _ ->
        handleSymbol(source, dstart, dest)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
    }

    /**
     * Reserves room for the currency symbol by adding its measured width plus twice the margin to
     * the right padding passed in. Callers must therefore pass padding without that allowance.
     */
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        val paddingRight = if (withCurrency) {
            paint.measureText(currency).toInt() +
                context.dimen(R.dimen.pay_sdk_uikit_input_money_cell_ruble_symbol_margin_start).toInt() * 2
        } else {
            0
        }
        super.setPadding(left, top, paddingRight + right, bottom)
    }

    /**
     * Приводит копию текста к денежному формату с пробелами между разрядами.
     * @param editable исходный текст.
     * @return отформатированный текст.
     * */
    internal fun resultTextWithSpaces(editable: Editable): Editable = SpannableStringBuilder(editable).apply {
        // Works on a copy, so the caller's editable is untouched. For example, "0012,345" becomes
        // "12.345" after the first three steps and then "12.34". "1234567.5" ends as "1 234
        // 567.5".
        removeAllSpaces(this)
        changeDots(this)
        removeLeadingZeros(this)
        removeExtraCharactersAfterDot(this)
        addZeroBeforeDot(this)
        if (maxLengthForIntegerPart != Integer.MAX_VALUE) {
            removeExtraDigits(this)
        }

        // Searching the reversed text gives the number of characters after the dot, or -1 when
        // there is none. integerLength is therefore the dot's position or the whole length; by
        // this point only one dot can remain.
        val dotIndex = toString().reversed().indexOfFirst {
            it == '.'
        }
        val integerLength = length - (dotIndex + 1)

        // Up to three integer digits need no separator. This path also skips the length filter
        // update below.
        if (integerLength < 4) {
            addSpaces(LinkedHashSet(), this)
            return@apply
        }

        val spaces = mutableSetOf<Int>()

        // Space positions are counted in the unspaced integer part. An integerLength of 7 gives
        // beginIndex 1 and positions {1, 4} ("1 234 567"). 5 gives {2} ("12 345"), and 6 gives
        // {3}. A position equal to integerLength is never added, so no space lands before the dot.
        val beginIndex = integerLength % 3
        var count = if (beginIndex > 0 && beginIndex != integerLength) {
            spaces.add(beginIndex)
            beginIndex - 1
        } else {
            1
        }
        while (3 * count < integerLength) {
            var spaceIndex = 3 * count
            if (beginIndex > 0) {
                spaceIndex = if (integerLength < 6) {
                    beginIndex
                } else {
                    spaceIndex + beginIndex
                }
            }

            if (spaceIndex != integerLength) {
                spaces.add(spaceIndex)
            }
            count++
        }
        addSpaces(spaces, this)

        // Spaces do not count toward the limit: with maxLengthForMoney 7 and two spaces inserted,
        // the new LengthFilter allows 9 characters.
        if (currentLengthFilterForMoney != null && maxLengthForMoney != Integer.MAX_VALUE) {
            this@EditTextWithSuffix.filters = this@EditTextWithSuffix.filters.filterNot {
                it is InputFilter.LengthFilter
            }.toTypedArray()
            this@EditTextWithSuffix.filters =
                this@EditTextWithSuffix.filters.plus(InputFilter.LengthFilter(maxLengthForMoney + spaces.size))
        }
    }

    /**
     * Рекурсивно убираю все точки
     * */
    private fun removeAllDots(editable: Editable) {
        // Each call deletes the first dot and recurses, so the recursion depth equals the number
        // of dots.
        val firstDot = editable.indexOfFirst {
            it == '.'
        }
        if (firstDot != -1) {
            editable.delete(firstDot, firstDot + 1)
            removeAllDots(editable)
        }
    }

    private fun removeExtraCharactersAfterDot(editable: Editable) {
        val firstDotIndex = editable.indexOfFirst {
            it == '.'
        }

        if (firstDotIndex == -1) {
            return
        }

        val indexFromDot = firstDotIndex + 1
        var countOfCharacterAfterDot = 0

        // Later dots are deleted from the end backwards so each deletion does not shift indices
        // still to be checked. "1.2.345" becomes "1.2345" here and "1.23" after the next loop.
        for (i in editable.length - 1 downTo indexFromDot) {
            if (editable[i] == '.') {
                editable.delete(i, i + 1)
            }
        }

        for (i in indexFromDot until editable.length) {
            countOfCharacterAfterDot++
            // Если больше двух знаков дробной части, то удаляем все лишние
            if (countOfCharacterAfterDot > 2) {
                editable.delete(i, editable.length)
                break
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Only one decoration is painted: currency takes precedence over date, and date over
        // email.
        if (withCurrency) {
            drawCurrency(canvas)
        } else if (withDateV2) {
            drawDateHint(canvas)
        } else if (withEmail) {
            drawHintForEmail(canvas)
        }
    }

    /**
     * При вставке номера телефона из него убирается префикс
     * */
    override fun onTextContextMenuItem(id: Int): Boolean {
        when (id) {
            android.R.id.paste -> {
                if (clearPhonePrefixOnPaste) {
                    // Any failure reading the clipboard becomes null, which falls through to the
                    // default paste.
                    runCatching {
                        val clipboardManager =
                            context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                        clipboardManager?.primaryClip?.getItemAt(0)?.text
                    }.getOrNull()?.let { phoneNumber ->
                        val clearPhone = phoneNumber.toString().clearPhoneNumber()
                        // The cleaned number replaces the whole field, and returning true keeps
                        // the default paste from also inserting the clipboard text.
                        if (clearPhone.length == 10) {
                            setText(clearPhone)
                            return true
                        }
                    }
                }
            }
        }

        // The default paste handling runs in every case except after the cleaned number was
        // set.
        return super.onTextContextMenuItem(id)
    }

    private fun drawHintForEmail(canvas: Canvas?) {
        // The email hint is painted at x = 0, not at the left padding, and the paint color is
        // restored afterwards.
        if (hasFocus()) {
            if (text.length == 0) {
                paint.color = hintColor
                canvas?.drawText(
                    emailHint,
                    0f,
                    baseline.toFloat(),
                    paint
                )
                paint.color = inputTextColor
            }
        }
    }

    /**
     * Отрисовываю вручную символ валюты после текста.
     * Отступ задаётся [currencyMarginStart].
     * */
    private fun drawCurrency(canvas: Canvas?) {
        var currentText = text.toString()
        var coordinatesX: Float
        // Character offset under the view's bottom-right corner; the text width used to place the
        // symbol is measured only up to this offset.
        var indexHint = getOffsetForPosition(measuredWidth.toFloat(), height.toFloat())

        // For empty text, the placeholder is painted and only its first character is measured
        // (indexHint 1), so the symbol sits just after the placeholder.
        if (currentText.isEmpty()) {
            paint.color = hintColor
            currentText += emptyMoney

            canvas?.drawText(emptyMoney, paddingLeft.toFloat(), baseline.toFloat(), paint)
            paint.color = inputTextColor

            indexHint = 1
        }

        val textWidth = paint.measureText(currentText, 0, indexHint)
        // Both branches start at the same x. Only when the right edge fades fully and the measured
        // text is wider than the view does the symbol move one more margin to the right.
        if (rightFadingEdgeStrength == 1f) {
            coordinatesX = paddingLeft + textWidth + currencyMarginStart
            if (textWidth > measuredWidth) { // если зашли за пределы экрана - нужно дополнительно сдвинуть значок валюты.
                coordinatesX += currencyMarginStart
            }
        } else {
            coordinatesX = paddingLeft + textWidth + currencyMarginStart
        }

        canvas?.drawText(currency, coordinatesX, baseline.toFloat(), paint)
    }

    private fun getDateHint(): String {
        return customDateHint ?: defaultDateHint
    }

    /**
     * Рисует оставшуюся часть подсказки даты после введённого текста
     */
    private fun drawDateHint(canvas: Canvas?) {
        paint.color = hintColor
        val offsetStart = paint.measureText(text.toString()) + paddingLeft
        // This equals text.length, so the hint loses as many leading characters as have been
        // typed. With 4 typed characters, the hint is drawn from its fifth character, right after
        // the typed text. Text as long as the hint leaves nothing to draw.
        val index = 10 - (10 - text.length)
        canvas?.drawText(
            getDateHint().drop(index),
            offsetStart,
            baseline.toFloat(),
            paint
        )
    }

    /**
     * Функция ставит точки там, где они и должны быть.
     * */
    internal fun addDotsForDate(editable: Editable): Editable = SpannableStringBuilder(editable).apply {
        // Works on a copy. It strips every dot and empties input that has no digit, then
        // re-inserts dots by length: "12" becomes "12.", "123" becomes "12.3", "1234" becomes
        // "12.34." and "12345" becomes "12.34.5". A single character stays as it is.
        removeAllDots(this)

        if (!any { it.isDigit() }) {
            clear()
        }

        if (length == 2) {
            append('.')
        } else if (length == 4) {
            if (this[1] != '.') {
                insert(2, ".")
            }
            append('.')
        } else if (length > 4) {
            insert(2, ".")
            insert(5, ".")
        } else if (length > 2) {
            insert(2, ".")
        }
    }

    /**
     * Returns true, meaning the keystroke is blocked, only for a full 10-character field and a
     * digit source. At the end it checks the previous character, elsewhere the character at the
     * caret. A letter there counts as a free slot that may be overwritten, and a dot at the caret
     * is left to handleSymbol.
     */
    private fun checkLength(source: CharSequence?, dstart: Int, dest: Spanned?): Boolean {
        if (source.isNullOrEmpty() || dest.isNullOrEmpty() || dest.isEmpty()) {
            return false
        }
        return when {
            dest.length == 10 && dest.length == dstart -> {
                source[0].isDigit() && !dest[dstart - 1].isLetter()
            }

            dest.length == 10 -> {
                source[0].isDigit() && !dest[dstart].isLetter() && dest[dstart] != '.'
            }

            else -> {
                false
            }
        }
    }

    /**
     * Фильтр ввода даты: обрабатывает ввод и удаление символов с учётом подсказки
     * */
    private fun handleSymbol(source: CharSequence?, dstart: Int, dest: Spanned?): CharSequence? {
        val symbol: CharSequence

        // Точку вводить нельзя. Если поле заполнено так: xx.xx.xxxx (10 символов), тогда можно только удалять
        // имеющиеся данные в редактируемом поле.
        if (source == "." || checkLength(source, dstart, dest)) {
            return ""
        } else if (source != null &&
            dest != null &&
            dest.isNotEmpty() &&
            source.length <= 1 &&
            dstart != dest.length
        ) {
            // Reached only for a single character or a deletion with the caret before the end.
            // Typing at the end returns null below, so the text is accepted and DateTextWatcher
            // adds the dots.
            when {
                checkLength(source, dstart, dest) -> {
                    return ""
                }

                // Ход: "пытаемся удалить значения и поменять на hint в новом поле ввода".
                source == "" -> {
                    // The deletion is turned into a replacement by the hint character at the same
                    // position, so the text keeps its length and its dot positions, and the caret
                    // steps back one.
                    if (selectionEnd != 0) {
                        setSelection(selectionEnd - 1)
                    }
                    symbol = getDateHint()[dstart].toString()
                    return symbol
                }

                // Ход: вставляем цифру и нужно сместить каретку вправо
                source.sourceIsDigit() && dest[dstart].isLetter() -> {
                    // The field is rewritten here with the digit in place of the letter, keeping
                    // the length, and the caret moves past the new digit.
                    val selectionEnd = selectionEnd
                    setText(
                        SpannableStringBuilder(text)
                            .replace(dstart, dstart + 1, source)
                    )
                    setSelection(selectionEnd + 1)
                    return null
                }

                // Ход: вставляем цифру и каретка стоит на точке
                source.sourceIsDigit() && dstart < dest.length -> {
                    // A digit on any other non-letter character is dropped; on a dot, it goes to
                    // the slot after the dot.
                    if (dest[dstart] != '.') {
                        return ""
                    }
                    return handleCharacterNearDot(dest, dstart, source)
                }

                // Ход - (каретка стоит в конце, вставляем недостающий элемент в дату)
                dstart == dest.length && dest[dstart - 1] == '.' -> {
                    setText(SpannableStringBuilder(text).append(source))
                    setSelection(text.length)
                }
            }
        }

        return null
    }

    private fun CharSequence.sourceIsDigit(): Boolean {
        return this != "" && this[0].isDigit()
    }

    /**
     * Handles a digit typed with the caret on a dot. When the dot is last, the digit is appended
     * after it ("12." becomes "12.3"). When a letter follows, that letter is overwritten and the
     * caret moves two places, past the dot and the new digit. Otherwise the digit is dropped.
     */
    private fun handleCharacterNearDot(
        dest: Spanned,
        dstart: Int,
        source: CharSequence
    ): CharSequence? {
        // Если точка последняя, то дописываем символ в конец
        if (dest.length == dstart + 1) {
            setText(SpannableStringBuilder(text).append(source))
            setSelection(text.length)
            return null
        } else if (dest[dstart + 1].isLetter()) {
            val selectionEnd = selectionEnd
            setText(
                SpannableStringBuilder(text).replace(dstart + 1, dstart + 2, source)
            )
            setSelection(selectionEnd + 2)
            return null
        } else {
            return ""
        }
    }

    /**
     * Ручной перенос курсора после форматирования текста.
     * @param isAttemptAddZero - флаг попытки дописать ноль перед прежним текстом.
     * @param selectionEnd - конечная координата каретки, куда её нужно поставить
     * @param newEditable - изменённый ранее текст
     * @param oldEditable - изначальный текст, как было до ручного изменения
     * */
    internal fun setSelectionAfterTransformToMoneyString(
        isAttemptAddZero: Boolean,
        selectionEnd: Int,
        newEditable: String,
        oldEditable: String,
    ) {
        // Если в строке один ноль, то курсор ставится в конец строки
        if (newEditable.length == 1 && newEditable.firstOrNull() == ZERO_CHAR) {
            setSelection(newEditable.length)
            return
        }

        val newTextWithoutSpaces = newEditable.trim()
        val oldTextWithoutSpaces = oldEditable.trim()

        // Cases are checked in order. A zero typed before the text puts the caret at 0, and an
        // empty previousText puts it at the end. An old text like "00.5", which formats to "0,5",
        // puts the caret after the single zero.
        val endIndex = when {
            isAttemptAddZero -> 0
            previousText.isEmpty() -> text.length
            oldEditable.startsWith(ZERO_CHAR) && oldEditable.contains("00.") -> 1
            selectionEnd == 0 && newEditable.startsWith(ZERO_CHAR) -> 1
            newTextWithoutSpaces == ZERO_STRING + DOT_CHAR + ZERO_STRING.repeat(TWO_DIGITS)
            -> 1
            // A leading zero was stripped, so the caret steps back one: old "05" with the caret at
            // 2 becomes "5" with the caret at 1.
            ZERO_STRING + newTextWithoutSpaces == oldTextWithoutSpaces -> selectionEnd - 1
            else -> {
                // Otherwise the caret shifts by the change in space count: "1234" with the caret
                // at 4 becomes "1 234" with the caret at 5.
                val newString = newEditable.count { it == ' ' }
                val oldString = oldEditable.count { it == ' ' }
                val additionalOffset = newString - oldString
                selectionEnd + additionalOffset
            }
        }

        // An index outside the new text falls back to the old caret, and the result is capped at
        // the current text length.
        val newSelection = if (endIndex in 0..newEditable.length) endIndex else selectionEnd
        setSelection(if (newSelection < text.length) newSelection else text.length)
    }

    internal fun setSelectionAfterAddingDots(
        selectionEnd: Int,
        newEditable: Editable,
        oldEditable: Editable,
    ) {
        // The caret shifts by the number of dots added: "123" with the caret at 3 becomes "12.3"
        // with the caret at 4. Out-of-range results fall back and are capped in the same way as
        // for money.
        val newDotsCount = newEditable.count { it == '.' }
        val oldDotsCount = oldEditable.count { it == '.' }
        val additionalOffset = newDotsCount - oldDotsCount
        val endIndex = selectionEnd + additionalOffset
        val newSelection = if (endIndex in 0..newEditable.length) endIndex else selectionEnd

        setSelection(if (newSelection < text.length) newSelection else text.length)
    }

    private fun removeAllSpaces(editable: Editable) {
        // Iterating backwards keeps each deletion from shifting the indices not yet visited.
        for (index in editable.indices.reversed()) {
            if (editable[index].isWhitespace()) {
                editable.delete(index, index + 1)
            }
        }
    }

    /**
     * Replaces every comma with a dot. index and start always move together, and the one-for-one
     * replacement keeps positions valid.
     */
    private fun changeDots(editable: Editable) {
        var index = 0
        var start = 0

        while (index < editable.length) {
            val symbol = editable[index]
            val end = start + 1

            if (symbol.toString() == ",") {
                editable.replace(start, end, ".")
            }
            index++
            start = end
        }
    }

    private fun removeLeadingZeros(editable: Editable) {
        // Keeps one zero before a dot, and keeps a lone zero: "007" becomes "7", "00.5" becomes
        // "0.5", and "0" stays.
        while (editable.length > 1 && editable.startsWith(ZERO_CHAR)) {
            val symbol = editable.getOrNull(1)
            if (symbol?.toString() == ".") {
                break
            }
            editable.delete(0, 1)
        }
    }

    private fun addZeroBeforeDot(editable: Editable) {
        // ".5" becomes "0.5", so the integer part is never empty when the spaces are computed.
        if (editable.startsWith('.')) {
            editable.insert(0, "0")
        }
    }

    /**
     * Cuts the integer part down to maxLengthForIntegerPart by dropping its trailing digits and
     * keeping any fraction. With a limit of 3, "12345.6" becomes "123.6".
     */
    private fun removeExtraDigits(editable: Editable) {
        val substringFirstIndex = editable.indexOf('.')
        if (substringFirstIndex == -1) {
            if (editable.length > maxLengthForIntegerPart) {
                editable.delete(maxLengthForIntegerPart, editable.length)
            }
        } else if (editable.subSequence(0, substringFirstIndex).length > maxLengthForIntegerPart) {
            editable.delete(maxLengthForIntegerPart, substringFirstIndex)
        }
    }

    private fun addSpaces(spaceIndexes: Set<Int>, editable: Editable) {
        // Positions refer to the unspaced text, so each insertion is moved right by the number of
        // spaces already inserted. This relies on ascending iteration, which the insertion-ordered
        // sets built in resultTextWithSpaces provide.
        spaceIndexes.forEachIndexed { offset, index ->
            editable.insert(index + offset, " ")
        }
    }

    companion object {
        private const val RUBLE_CHAR = "₽"

        private const val ZERO_CHAR = '0'
        private const val ZERO_STRING = "0"

        private const val DOT_CHAR = '.'

        private const val TWO_DIGITS = 2
    }

    /**
     * Registers a callback that sees each key event before the input method handles it.
     */
    fun setOnKeyPreImeListener(listener: (Int, KeyEvent?) -> Unit) {
        this.keyPreImeListener = listener
    }

    private var keyPreImeListener: ((Int, KeyEvent?) -> Unit)? = null

    /**
     * The listener only observes the event: the return value always comes from super, so the
     * listener cannot consume it.
     */
    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        keyPreImeListener?.invoke(keyCode, event)
        return super.onKeyPreIme(keyCode, event)
    }
}
