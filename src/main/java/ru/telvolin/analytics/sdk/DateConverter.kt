/*
 * Room converter pair that turns a Date into epoch milliseconds and back, passing null through in
 * both directions.
 */
package ru.telvolin.analytics.sdk

import androidx.room.TypeConverter
import java.util.Date

/**
 * Dates are stored as epoch milliseconds.
 */
internal class DateConverter {
    @TypeConverter
    fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }

    @TypeConverter
    fun toTimestamp(date: Date?): Long? = date?.time
}
