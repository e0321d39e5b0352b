/*
 * Converts between epoch-millisecond timestamps and calendar fields with a default-zone Calendar,
 * and reads current time values.
 */
package ru.telvolin.design.wheel.picker.date

import java.util.Calendar

internal object DateUtils {

    /**
     * Sets the day to 1 first so that setting the month cannot roll over. It then caps the day at
     * the month's length: 2023, month 1, day 31 gives 28 February. Hour and minute keep the
     * current time.
     */
    fun getTimeMiles(year: Int, month: Int, day: Int): Long {
        val date = Calendar.getInstance()
        date.set(Calendar.DAY_OF_MONTH, 1)
        date.set(Calendar.YEAR, year)
        date.set(Calendar.MONTH, month)
        date.set(Calendar.DAY_OF_MONTH, day.coerceAtMost(date.getActualMaximum(Calendar.DAY_OF_MONTH)))
        return date.timeInMillis
    }

    /**
     * Today at midnight in the default time zone.
     */
    fun getCurrentTime(): Long {
        val date = Calendar.getInstance()
        date.set(Calendar.HOUR_OF_DAY, 0)
        date.set(Calendar.MINUTE, 0)
        date.set(Calendar.SECOND, 0)
        date.set(Calendar.MILLISECOND, 0)
        return date.timeInMillis
    }

    fun getDay(timeStamp: Long): Int {
        val date = Calendar.getInstance()
        date.timeInMillis = timeStamp
        return date.get(Calendar.DAY_OF_MONTH)
    }

    fun getMonth(timeStamp: Long): Int {
        val date = Calendar.getInstance()
        date.timeInMillis = timeStamp
        return date.get(Calendar.MONTH)
    }

    fun getYear(timeStamp: Long): Int {
        val date = Calendar.getInstance()
        date.timeInMillis = timeStamp
        return date.get(Calendar.YEAR)
    }

    fun getCurrentHour(): Int = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)

    fun getCurrentMinute(): Int = Calendar.getInstance().get(Calendar.MINUTE)
}
