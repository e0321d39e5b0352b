package ru.telvolin.books.octopus.storage.ext

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Calendar
import java.util.TimeZone

internal fun getUnixTimestampLong(): Long {
    // Current GMT time in seconds
    return Calendar.getInstance(TimeZone.getTimeZone("GMT")).apply { set(Calendar.ZONE_OFFSET, 3) }.timeInMillis / timeMultiplier
}

/**
 * The current time in seconds, as [getUnixTimestampLong] gives it.
 */
@get:JvmName("unixTimestampLongValue")
val unixTimestampLong: Long
    get() = getUnixTimestampLong()

internal fun Float.formatDecimal(maxFractionDigits: Int = 3): Float {
    val formatPattern = "#.###f"
    val df = DecimalFormat(formatPattern)
    val dfs = DecimalFormatSymbols()
    // A fixed '.' separator keeps the formatted text parseable by toFloat under any locale.
    dfs.decimalSeparator = '.'
    dfs.groupingSeparator = '.'
    df.decimalFormatSymbols = dfs
    // Rounds to the nearest of three fraction digits, e.g. 1.2346f becomes 1.235.
    df.roundingMode = RoundingMode.HALF_UP
    return df.format(this).toFloat()
}

/**
 * Converts milliseconds to seconds, e.g. 1_700_000_000_123 becomes 1_700_000_000.
 */
private const val timeMultiplier = 1000
