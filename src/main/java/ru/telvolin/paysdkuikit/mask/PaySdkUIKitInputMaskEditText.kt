/*
 * Keeps a text field in step with a mask string, where each charRepresentation character ('#' by
 * default) is a slot for one typed character and every other character is a literal that is shown
 * but never stored. generatePositionArrays maps mask indices to raw indices and back. The three
 * TextWatcher callbacks form one edit: beforeTextChanged cuts the replaced slots out of rawText,
 * onTextChanged inserts the new characters with the literals stripped, and afterTextChanged
 * rewrites the shown text from rawText and places the cursor. The editing flags let the nested
 * watcher calls caused by that rewrite skip the cut and insert steps. After each edit the mask is
 * asked for again with the new raw text, and a different mask triggers a rebuild through cleanUp.
 */
package ru.telvolin.paysdkuikit.mask

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import ru.telvolin.paysdkuikit.R
import ru.telvolin.paysdkuikit.mask.interfaces.PaySdkUIKitInputMaskI
import ru.telvolin.paysdkuikit.mask.usecase.PaySdkUIKitInputMaskCustom
import ru.telvolin.paysdkuikit.mask.usecase.PaySdkUIKitInputMaskBill
import ru.telvolin.paysdkuikit.mask.usecase.PaySdkUIKitInputMaskCard
import ru.telvolin.paysdkuikit.mask.usecase.PaySdkUIKitInputMaskCardDate
import ru.telvolin.paysdkuikit.mask.usecase.PaySdkUIKitInputMaskDate
import ru.telvolin.paysdkuikit.mask.usecase.PaySdkUIKitInputMaskPhone

/**
 * Поле ввода с маской. The mask comes from the paySdkMaskType attribute (card number, card
 * expiry, date, phone, bill) or from paySdkMask; listeners get the raw text and the shown text.
 */
class PaySdkUIKitInputMaskEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatEditText(context, attrs, defStyleAttr), TextWatcher {

    /**
     * вспомогательное поле
     */
    private var selected = 0
    /**
     * маска
     */
    private var currentMask: String? = null
    /**
     * Чистый текст
     */
    private var rawText = RawText()
    private var mPrefixTextColor: ColorStateList? = null
    /**
     * Maps raw index to mask index; for mask "(###) ###" it is [1,2,3,6,7,8].
     */
    private var rawToMask = IntArray(0)
    /**
     * Maps mask index to raw index, or -1 for a literal; for "(###) ###" it is
     * [-1,0,1,2,-1,-1,3,4,5].
     */
    private var maskToRaw = IntArray(0)
    /**
     * Символы из которых состоит маска
     */
    private var charsInMask = CharArray(0)
    /**
     * Count of slots in the mask and so the longest raw text; 6 for "(###) ###".
     */
    private var maxRawLength = 0
    /**
     * Mask index of the last slot; 8 for "(###) ###".
     */
    private var lastValidMaskPosition = 0
    private var charRepresentation = '#'
    private var charPlaceholder = ' '
    private var inputText: String? = null
    /**
     * False until the first selection after an edit has been snapped; afterTextChanged sets it
     * back to false.
     */
    private var selectionChanged = false
    /**
     * Cleared while cleanUp rebuilds the arrays; while false, onTextChanged does not move the
     * cursor and onSelectionChanged does not snap it.
     */
    private var initialized = false
    /**
     * usecase применения маски
     */
    private var inputMaskI: PaySdkUIKitInputMaskI = PaySdkUIKitInputMaskCustom("")


    /**
     * Receives the raw text and the trimmed shown text, only when the raw text changed since the
     * last report.
     */
    private var onCompleteTextChanged: ((actualText: String, maskedText: String) -> Unit)? = null

    companion object {
        private const val PHONE_PLUS = '+'
        private const val NULL_CHAR = '\u0000'
        private const val DEFAULT_REPRESENTATION_CHAR = '#'
        private const val DEFAULT_PLACEHOLDER_CHAR = ' '
        private val numberSymbolsRegex = "[+-]".toRegex()
        private const val MASK_TYPE_CARD = 0
        private const val MASK_TYPE_CARD_DATE = 1
        private const val MASK_TYPE_DATE = 2
        private const val MASK_TYPE_PHONE = 3
        private const val MASK_TYPE_BILL = 4
    }

    /**
     * Set by beforeTextChanged and cleared at the end of afterTextChanged; while all three are
     * set, the watcher calls fired by this class's own setText or replace skip the cut and insert
     * steps.
     */
    private var editingBefore = false
    private var editingOnChanged = false
    private var editingAfter = false
    /**
     * Set when an edit starts after the last slot, so onTextChanged drops the inserted characters
     * and afterTextChanged redraws the text without them.
     */
    private var ignore = false
    /**
     * Если задача скрыть плейсхлдер
     */
    private var hidePlaceholder = false

    /**
     * initEdit needs the mask use case chosen here, and cleanUp needs the mask that initEdit
     * reads.
     */
    init {
        if (attrs != null) {
            val attributes = context.obtainStyledAttributes(attrs, R.styleable.PaySdkCustomEditTextMasked)
            val mask = attributes.getString(R.styleable.PaySdkCustomEditTextMasked_paySdkMask)
            attributes.getString(R.styleable.PaySdkCustomEditTextMasked_paySdkMaskCharRepresentation)
                ?.firstOrNull()?.let { charRepresentation = it }
            attributes.getString(R.styleable.PaySdkCustomEditTextMasked_paySdkMaskCharPlaceholder)
                ?.firstOrNull()?.let { charPlaceholder = it }
            // Without a known type, -1 selects the custom mask built from paySdkMask, or from an
            // empty mask when that attribute is absent.
            inputMaskI = createMask(attributes.getInt(R.styleable.PaySdkCustomEditTextMasked_paySdkMaskType, -1), mask)
            attributes.recycle()
        }
        initEdit()
        cleanUp()
    }

    private fun createMask(type: Int, mask: String?): PaySdkUIKitInputMaskI = when (type) {
        MASK_TYPE_CARD -> PaySdkUIKitInputMaskCard()
        MASK_TYPE_CARD_DATE -> PaySdkUIKitInputMaskCardDate()
        MASK_TYPE_DATE -> PaySdkUIKitInputMaskDate()
        MASK_TYPE_PHONE -> PaySdkUIKitInputMaskPhone()
        MASK_TYPE_BILL -> PaySdkUIKitInputMaskBill()
        else -> PaySdkUIKitInputMaskCustom(mask.orEmpty())
    }

    /**
     * Replaces the mask; the typed text is kept and shown under the new one.
     */
    fun setInputMask(mask: PaySdkUIKitInputMaskI) {
        inputMaskI = mask
        // updateMask asks the new use case for a mask for the current raw text, and cleanUp puts
        // that text back under it.
        updateMask()
    }

    fun setOnCompleteTextChanged(listener: (actualText: String, maskedText: String) -> Unit) {
        onCompleteTextChanged = listener
    }

    private fun initEdit() {
        addTextChangedListener(this)
        mPrefixTextColor = textColors
        currentMask = inputMaskI.getMask(getRawText())
    }

    private fun updateText(input: String) {
        inputText = input
        rawText.text = createCorrectRaw(input)
        updateMask()
    }

    private fun updateMask() {
        currentMask = inputMaskI.getMask(getRawText())
        cleanUp()
    }

    private fun cleanUp() {
        // With no mask there are no slots, so the field and its arrays are left as they are.
        if (currentMask == null || currentMask?.isEmpty() == true) return
        var rawInitialText = ""
        if (charRepresentation == NULL_CHAR) charRepresentation = DEFAULT_REPRESENTATION_CHAR
        if (charPlaceholder == NULL_CHAR) charPlaceholder = DEFAULT_PLACEHOLDER_CHAR
        initialized = false
        generatePositionArrays()
        val currentText = rawText.text
        if (currentText.isNotEmpty()) {
            rawInitialText = rawText.text
        }
        // The saved raw text is put back from an empty RawText so that it is clipped to the number
        // of slots in the new mask.
        rawText = RawText()
        selected = rawToMask[0]
        // The flags make the text change below skip the watcher's cut and insert steps.
        editingBefore = true
        editingOnChanged = true
        editingAfter = true
        if (rawInitialText.isNotEmpty()) {
            val nextValidPos = nextValidPosition(0)
            rawText.addToString(rawInitialText, nextValidPos, maskToRaw[previousValidPosition(currentMask!!.length - 1)] + 1)
            text?.replace(0, text?.length ?: 0, makeMaskedText())
            selected = findLastValidMaskPosition()
        } else {
            // An empty field with a hint shows the hint; without one it shows the mask with each
            // slot as the placeholder, e.g. "(###) ###" gives "(   )    ".
            if (hasHint()) {
                setText(null)
            } else {
                var formattedText = currentMask!!.replace(charRepresentation.toString(), if (!hidePlaceholder) charPlaceholder.toString() else "")
                setText(formattedText)
            }
        }
        editingBefore = false
        editingOnChanged = false
        editingAfter = false
        maxRawLength = maskToRaw[previousValidPosition(currentMask!!.length - 1)] + 1
        lastValidMaskPosition = findLastValidMaskPosition()
        initialized = true
    }

    private fun getRawText(): String {
        return rawText.text
    }

    private fun hasHint(): Boolean {
        return hint != null
    }

    /**
     * Builds maskToRaw, rawToMask and charsInMask for currentMask. The placeholder joins
     * charsInMask so that clear also strips it from pasted text.
     */
    private fun generatePositionArrays() {
        if (currentMask == null || currentMask?.isEmpty() == true) return
        val aux = IntArray(currentMask!!.length)
        maskToRaw = IntArray(currentMask!!.length)
        var charsInMaskAux = ""
        var currentPosition = 0
        for (i in currentMask!!.indices) {
            val currentChar = currentMask!![i]
            if (currentChar == charRepresentation) {
                aux[currentPosition] = i
                maskToRaw[i] = currentPosition
                currentPosition++
            } else {
                if (!charsInMaskAux.contains(currentChar.toString())) {
                    charsInMaskAux += currentChar
                }
                maskToRaw[i] = -1
            }
        }
        charsInMask = charsInMaskAux.let { if (it.indexOf(charPlaceholder) < 0) "$it$charPlaceholder" else it }.toCharArray()
        rawToMask = IntArray(currentPosition)
        System.arraycopy(aux, 0, rawToMask, 0, currentPosition)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        if (currentMask != null && currentMask?.isNotEmpty() == true && !editingBefore) {
            editingBefore = true
            if (start > lastValidMaskPosition) {
                ignore = true
            }
            // A deletion starts at the closest slot at or before start, so backspace on a literal
            // removes the character typed before it. For "(123) 4  ", erasing the space at 5 moves
            // start to 3, the range becomes [2,3) and the raw text "1234" becomes "124".
            val range = calculateRange(if (after == 0) erasingStart(start) else start, start + count)
            // A start of -1 means the replaced span holds no slot, so the raw text keeps all its
            // characters.
            if (range.start != -1) {
                rawText.subtractFromString(range)
            }
            if (count > 0) {
                // The cursor goes to the slot at or before the edit; it stays there when nothing
                // is inserted.
                selected = previousValidPosition(start)
            }
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (currentMask != null && currentMask?.isNotEmpty() == true && !editingOnChanged && editingBefore) {
            editingOnChanged = true
            if (ignore) return
            if (count <= 0) return
            val maskedInput = s?.subSequence(start, start + count).toString()
            // Raw index of the first slot at or after the insert point.
            val startingPosition = maskToRaw[nextValidPosition(start)]
            val addedRange = rawText.addToString(clear(maskedInput), startingPosition, maxRawLength)
            if (initialized) {
                val rawPosition = startingPosition + addedRange
                // Typing "5" at index 7 of "(123) 4  " adds one character at raw index 4, so
                // rawPosition is 5 and the cursor goes to mask index 8. When the raw text is full,
                // the cursor moves past the last slot.
                selected = nextValidPosition(if (rawPosition < rawToMask.size) rawToMask[rawPosition] else lastValidMaskPosition + 1)
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        if (!editingAfter && editingBefore && editingOnChanged) {
            editingAfter = true
            // An empty raw text clears the field so that the hint shows again.
            if (rawText.length() == 0) {
                selected = 0
                setText(null)
            } else {
                text?.replace(0, text?.length ?: 0, makeMaskedText())
            }
            selectionChanged = false
            // A cursor outside the text makes setSelection throw; the field and the raw text are
            // then emptied.
            try {
                setSelection(selected)
            } catch (e: Exception) {
                e.printStackTrace()
                setText("")
                rawText.clear()
            }
            editingBefore = false
            editingOnChanged = false
            editingAfter = false
            ignore = false
            // A trimmed shown text longer than the mask is not reported.
            if (currentMask != null && currentMask?.length!! < s.toString().trim().length) return
            onTextChanged(rawText.text, s.toString().trim())
        } else if (currentMask != null && currentMask?.isNotEmpty() == true) {
            onTextChanged(rawText.text, s.toString().trim())
        } else {
            onTextChanged(s.toString(), s.toString().trim())
        }
        // Rebuilds the mask when the raw text now calls for a different one.
        if (currentMask != inputMaskI.getMask(getRawText())) {
            updateMask()
        }
    }

    private fun onTextChanged(text: String, trim: String) {
        // Equal reports are dropped, so the listener hears each raw value once.
        if (text != rawText.oldText) {
            rawText.oldText = text
            onCompleteTextChanged?.invoke(text, trim)
        }
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        var start = selStart
        var end = selEnd
        if (currentMask == null || currentMask?.isEmpty() == true) {
            super.onSelectionChanged(start, end)
            return
        }
        // The first selection after an edit snaps both ends to a slot. The setSelection call runs
        // this method again with selectionChanged set, and that run only corrects a start beyond
        // the raw length. With raw "1234" and mask "(###) ###", a tap at 0 goes to 1 and a tap at
        // 8 goes to 7.
        if (initialized) {
            if (!selectionChanged) {
                if (rawText.length() == 0 && hasHint()) {
                    start = 0
                    end = 0
                } else {
                    start = fixSelection(start)
                    end = fixSelection(end)
                }
                try {
                    setSelection(start, end)
                    selectionChanged = true
                } catch (e: Exception) {
                    e.printStackTrace()
                    setText("")
                    rawText.clear()
                }
            } else {
                if (start > rawText.length()) {
                    try {
                        setSelection(fixSelection(start), fixSelection(end))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        setText("")
                        rawText.clear()
                    }
                }
            }
        }
        super.onSelectionChanged(start, end)
    }

    /**
     * Strips every mask literal and the placeholder from inserted text, so pasting "(123) 45"
     * under "(###) ###" adds "12345".
     */
    private fun clear(string: String): String {
        var result = string
        for (c: Char in charsInMask) {
            result = result.replace(c.toString(), "")
        }
        return result
    }

    /**
     * Skips literals forward to the next slot; at or beyond the last slot it returns the last slot
     * index plus one. For "(###) ###", 4 gives 6 and 9 gives 9.
     */
    private fun nextValidPosition(currentPosition: Int): Int {
        var position = currentPosition
        while (position < lastValidMaskPosition && maskToRaw[position] == -1) {
            position++
        }
        return if (position > lastValidMaskPosition) lastValidMaskPosition + 1 else position
    }

    /**
     * Skips literals backward to the previous slot; when none is found it returns the first slot,
     * so 5 gives 3 and 0 gives 1 for "(###) ###".
     */
    private fun previousValidPosition(currentPosition: Int): Int {
        var position = currentPosition
        while (position >= 0 && maskToRaw[position] == -1) {
            position--
            if (position < 0) return nextValidPosition(0)
        }
        return position
    }

    /**
     * Mask index just after the typed text: the slot after the last character when the raw text is
     * full, otherwise the slot for the next character, e.g. 7 for raw "1234".
     */
    private fun lastValidPosition(): Int {
        return if (rawText.length() == maxRawLength) {
            rawToMask[rawText.length() - 1] + 1
        } else nextValidPosition(rawToMask[rawText.length()])
    }

    /**
     * Puts the placeholder in every slot, then writes the raw characters into the first slots, so
     * raw "1234" under "(###) ###" gives "(123) 4  ".
     */
    private fun makeMaskedText(): String {
        if (currentMask == null || currentMask?.isEmpty() == true) return getCorrectInput()
        val maskedTextChars = currentMask!!.replace(charRepresentation, charPlaceholder).toCharArray()
        val size = rawToMask.size
        for (i in 0 until size) {
            maskedTextChars[rawToMask[i]] = if (i < rawText.length()) rawText.charAt(i) else charPlaceholder
        }
        val result = String(maskedTextChars)
        return if (hidePlaceholder) result.replace(charPlaceholder.toString(), "") else result
    }

    private fun getCorrectInput(): String {
        if (inputText.isNullOrEmpty()) return ""
        var result = inputText!!
        var spaceIndex = -1
        var i = 0
        while (i < result.length) {
            val char = result[i]
            if (i == result.lastIndex && char.isWhitespace()) {
                spaceIndex = i
                break
            }
            if (char.isWhitespace() && result[i + 1].isWhitespace()) {
                spaceIndex = i
                break
            }
            i++
        }
        if (spaceIndex != -1) result = result.removeRange(spaceIndex, result.length)
        selected = result.length
        return result
    }

    /**
     * Index of the last slot in the mask; throws when the mask has no slot.
     */
    private fun findLastValidMaskPosition(): Int {
        for (i in maskToRaw.size - 1 downTo 0) {
            if (maskToRaw[i] != -1) {
                return i
            }
        }
        throw RuntimeException("Mask contains only the representation char")
    }

    /**
     * Walks back over literals to a slot, stopping at index 0.
     */
    private fun erasingStart(start: Int): Int {
        var position = start
        while (position > 0 && maskToRaw[position] == -1) {
            position--
        }
        return position
    }

    /**
     * Collects the raw indices of the slots in mask indices start to end inclusive. The end index
     * works as an exclusive bound, because subtractFromString keeps the text from range.end on. A
     * span reaching the mask end takes the whole rest of the raw text. When only one raw index is
     * found for a non-empty span, the start is moved back to an earlier position.
     */
    private fun calculateRange(start: Int, end: Int): Range {
        if (currentMask == null || currentMask?.isEmpty() == true) return Range()
        val range = Range()
        for (i in start..end) {
            if (i < currentMask!!.length) {
                if (maskToRaw[i] != -1) {
                    if (range.start == -1) range.start = maskToRaw[i]
                    range.end = maskToRaw[i]
                }
            } else {
                break
            }
        }
        if (end == currentMask!!.length) range.end = rawText.length()
        if (range.start == range.end && start < end) {
            val startPos = previousValidPosition(range.start - 1)
            if (startPos < range.start) range.start = startPos
        }
        return range
    }

    /**
     * Keeps the cursor on a slot and never past the end of the typed text.
     */
    private fun fixSelection(selection: Int): Int {
        return if (selection > lastValidPosition()) lastValidPosition() else nextValidPosition(selection)
    }

    private fun getCleanInput(input: String): String {
        var cleanInput = input
        if (input.length >= 2 && !input.isBlank()) {
            cleanInput = if (input.first() == PHONE_PLUS && input[1] == '7') {
                input
                    .substringAfter("+7")
                    .removePhoneSymbols()
            } else {
                input.removePhoneSymbols()
            }
        }
        return cleanInput
    }

    private fun createCorrectRaw(input: String): String {
        var correctRaw = input
        if (input.length >= 2 && !input.isBlank()) {
            if (input.first() == PHONE_PLUS && input[1] == '7') {
                return input.substringAfter("+7")
            }
            if (input.length == 11) {
                when (input.first()) {
                    '7' -> correctRaw = input.replaceFirst("7", "")
                    '8' -> correctRaw = input.replaceFirst("8", "")
                }
            }
        }
        return correctRaw
    }

    private fun String.removePhoneSymbols(): String {
        return this.replace(numberSymbolsRegex, "").replace(" ", "")
    }

}
