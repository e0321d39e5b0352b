/*
 * Turns a string into an EventValue. Text that parses as a Double is cut to its integer part, and
 * any other text passes through untouched.
 */
package ru.telvolin.books.metrics.events.common.constants

import kotlin.text.removeSuffix
import kotlin.text.substringBefore

fun String.toEventValue(): EventValue = StringEventValue(toIntegerValue(this))

// Numeric values lose their fractional part
private fun toIntegerValue(value: String) = if (isNumber(value)) {
    // Text with both a dot and an exponent goes through BigDecimal, so "1.5e3" becomes "1500". Any
    // other numeric text keeps what comes before its first dot, so "12.7" becomes "12".
    value.takeIf { '.' in it && it.contains('e', ignoreCase = true) }
        ?.toBigDecimalOrNull()?.toBigInteger()?.toString()
        ?: value.substringBefore(".").removeSuffix(".")
} else {
    value
}

private fun isNumber(value: String) = value.toDoubleOrNull() != null
