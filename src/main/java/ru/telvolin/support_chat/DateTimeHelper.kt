package ru.telvolin.support_chat

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Converts the server's ISO-8601 dates (e.g. "2024-03-01T09:00:00.000Z") to epoch millis and formats
 * times for the screens in the device's time zone. An absent or unparsable server date reads as now.
 */
class DateTimeHelper(private val clock: () -> Long = System::currentTimeMillis) {

    fun now(): Long = clock()

    fun parse(date: String?): Long {
        if (date.isNullOrEmpty()) return now()
        return try {
            serverFormat().parse(date)?.time ?: now()
        } catch (e: ParseException) {
            now()
        }
    }

    fun toTimestamp(date: String?): Long = parse(date)

    /** The server's form of [timestamp]. */
    fun format(timestamp: Long): String = serverFormat().format(Date(timestamp))

    /** A server date shown as a day, "dd.MM.yyyy". */
    fun format(date: String): String = format(parse(date), "dd.MM.yyyy")

    fun format(timestamp: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(timestamp))

    /** Time of day, "HH:mm". */
    fun formatTime(timestamp: Long): String = format(timestamp, "HH:mm")

    /** Calendar day of [timestamp] (month from 1). */
    fun toDay(timestamp: Long): ChatDate {
        val calendar = Calendar.getInstance().apply { timeInMillis = timestamp }
        return ChatDate(calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR))
    }

    fun toChatDate(timestamp: Long): ChatDate = toDay(timestamp)

    private fun serverFormat(): SimpleDateFormat =
        SimpleDateFormat(SERVER_PATTERN, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

    private companion object {
        const val SERVER_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
    }
}
