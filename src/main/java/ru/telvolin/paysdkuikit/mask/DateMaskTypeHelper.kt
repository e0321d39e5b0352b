/*
 * Chooses a date-entry mask from how many characters have been typed.
 */
package ru.telvolin.paysdkuikit.mask

/**
 * Проверка строки с датой и получение его маски для ввода даты.
 */
public enum class DateMaskTypeHelper(public val mask: String) {
    START("##"),
    MIDL("##.##"),
    END("##.##.####");

    public companion object {
        public fun getDateMaskType(date: String): DateMaskTypeHelper {
            val first = values().firstOrNull()
            if (first != null) {
                // One character gives START, and two or three give MIDL. An empty string or four
                // or more characters give END, so "12" picks "##.##".
                return when {
                    date.isNotEmpty() && date.length <= 1 -> START
                    date.length in 2 until 4 -> MIDL
                    else -> END
                }
            }
            return END
        }
    }
}
