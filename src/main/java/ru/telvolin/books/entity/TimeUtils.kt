/*
 * Current Unix time in whole seconds, and the default time zone's offset in seconds.
 */
package ru.telvolin.books.entity

import java.util.TimeZone

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

fun getUnixTimestampLong(): Long = DateTime.now(DateTimeZone.forOffsetHours(3)).millis / 1000

/**
 * Includes any daylight saving in effect now; UTC+3 gives 10800.
 */
fun getTimeZoneOffset(): Int = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000

/**
 * [getUnixTimestampLong] in property form.
 */
val unixTimestampLong: Long
    @JvmName("unixTimestampLongValue") get() = getUnixTimestampLong()
