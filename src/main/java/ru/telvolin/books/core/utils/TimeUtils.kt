/*
 * Turns counts of seconds and Unix timestamps into display text: durations as hours and minutes,
 * clock-style padded fields, and dates in the Russian locale through SimpleDateFormat or
 * Joda-Time. The duration helpers share a private split into whole hours and leftover minutes, so
 * any remaining seconds are dropped. The timestamp helpers multiply seconds by 1000 before
 * formatting them as milliseconds.
 */
package ru.telvolin.books.core.utils

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * A count of 3900 splits into 1 hour and 5 minutes, giving "1", spacer, hoursTitle(1),
 * spacerBetween, "5", spacer, minutesTitle(5); spacerBetween appears only when both parts are
 * non-zero.
 */
fun Int.calculateHoursMinutes(
    spacer: String = " ",
    spacerBetween: String = " ",
    minutesTitle: (Int) -> String,
    hoursTitle: (Int) -> String,
): String {
    val seconds = this.coerceAtLeast(0)
    // Zero or negative input returns "" at once, and input under 60 also ends as "" because
    // neither part is appended.
    if (seconds == 0) return ""
    val (hours, minutes) = seconds.convertSeconds()
    val builder = StringBuilder()
    if (hours > 0) {
        builder.append("$hours$spacer${hoursTitle(hours)}")
    }
    if (hours > 0 && minutes > 0) builder.append(spacerBetween)
    if (minutes > 0) {
        builder.append("$minutes$spacer${minutesTitle(minutes)}")
    }
    return builder.toString()
}

/**
 * 3900 gives ("1", "05") and 3600 gives ("1", "0"), so zero minutes is not padded.
 */
fun Int.convertToHoursAndMinutes(): Pair<String, String> {
    val seconds = this.coerceAtLeast(0)
    val (hours, minutes) = seconds.convertSeconds()
    return Pair(
        hours.toString(),
        when {
            minutes >= 10 -> minutes.toString()
            minutes == 0 -> "0"
            else -> "0$minutes"
        }
    )
}

private fun Int.convertSeconds(): Pair<Int, Int> {
    val hours = (this / 3600)
    val minutes = (this % 3600) / 60
    return Pair(hours, minutes)
}

@SuppressLint("SimpleDateFormat")
fun Int.toDateFormat(): String {
    val date = this.toLong() * 1000
    val locale = Locale("ru")
    return SimpleDateFormat("dd MMMM yyyy", locale).format(date)
}

@SuppressLint("SimpleDateFormat")
fun Long.toDateFormat(): String =
    SimpleDateFormat("dd MMMM yyyy", Locale("ru")).format(this * 1000)

/**
 * 3725 gives "01:02:05"; hours of 100 or more keep all their digits.
 */
fun Long.toHourMinuteFormat(): String =
    "${(this / 3600).toStr()}:${((this % 3600) / 60).toStr()}:${(this % 60).toStr()}"

fun Long.toMinutesSecondsFormat(): String =
    "${((this % 3600) / 60).toStr()}:${(this % 60).toStr()}"

fun Int.secondToMinutesFormat(): String =
    (this / 60).toString()

fun Int.minutesToHourMinutes() = Pair<Int, Int>(this / 60, this % 60)

/**
 * Pads to two digits, so 5 becomes "05" and 0 becomes "00".
 */
private fun Long.toStr(): String {
    return when {
        this == 0L -> "00"
        this < 10L -> "0$this"
        else -> this.toString()
    }
}

@SuppressLint("SimpleDateFormat")
fun Long.mapToStringByPattern(pattern: String, isUtcTime: Boolean): String {
    val date = this * 1000
    val locale = Locale("ru")
    return SimpleDateFormat(pattern, locale).apply {
        if (isUtcTime) timeZone = TimeZone.getTimeZone("UTC")
    }.format(date)
}

fun Int.toMinutes() =
    this / 60

fun String?.isAfter() =
    DateTime(this).isAfterNow

fun String.parseToUiDate(): String =
    DateTime(
        this
    ).toString(DateTimeFormat.forPattern("d MMMM").withLocale(Locale("ru")))

/**
 * Returns "" when parsing throws.
 */
fun String.tryParseToUiDate() = runCatching {
    parseToUiDate()
}.getOrDefault("")

fun Float.secondsToMinutes() = this / 60
