package ru.telvolin.paysdkuikit.mask

/**
 * Text typed into a masked field without the mask characters, with the last value reported to
 * listeners in [oldText].
 */
class RawText {

    var text: String = ""
    var oldText: String = ""

    /**
     * Removes the characters of [range] (start inclusive, end exclusive, clipped to the text).
     */
    fun subtractFromString(range: Range) {
        var firstPart = ""
        var lastPart = ""
        if (range.start > 0 && range.start <= text.length) {
            firstPart = text.substring(0, range.start)
        }
        if (range.end >= 0 && range.end < text.length) {
            lastPart = text.substring(range.end, text.length)
        }
        text = firstPart + lastPart
    }

    /**
     * Inserts [newString] at [start], keeping the text within [maxLength]; returns how many
     * characters went in.
     */
    fun addToString(newString: String?, start: Int, maxLength: Int): Int {
        if (newString.isNullOrEmpty()) return 0
        require(start >= 0 && start <= text.length) { "Invalid start position" }
        require(maxLength >= 0) { "Negative maxLength" }
        var toAdd: String = newString
        var count = toAdd.length
        if (text.length + count > maxLength) {
            count = maxLength - text.length
            if (count <= 0) return 0
            toAdd = toAdd.substring(0, count)
        }
        val firstPart = text.substring(0, start)
        val lastPart = text.substring(start, text.length)
        text = firstPart + toAdd + lastPart
        return count
    }

    fun length(): Int = text.length

    fun charAt(position: Int): Char = text[position]

    fun clear() {
        text = ""
    }
}
