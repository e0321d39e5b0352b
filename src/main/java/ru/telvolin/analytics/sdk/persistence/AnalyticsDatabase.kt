/*
 * Declares the Room database that holds the event, session, event record, error and log tables. It
 * registers converters for emitter state, event type and dates. Room generates the implementation,
 * and each abstract getter returns a DAO bound to that generated database.
 */
package ru.telvolin.analytics.sdk.persistence

import androidx.annotation.RestrictTo
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import ru.telvolin.analytics.sdk.ErrorEntity
import ru.telvolin.analytics.sdk.ErrorEventDao
import ru.telvolin.analytics.sdk.EventEntity
import ru.telvolin.analytics.sdk.EventRecord
import ru.telvolin.analytics.sdk.CommonEventDao
import ru.telvolin.analytics.sdk.ScreenDao
import ru.telvolin.analytics.sdk.SessionDao
import ru.telvolin.analytics.sdk.SessionEntity
import ru.telvolin.analytics.sdk.LogDao
import ru.telvolin.analytics.sdk.LogEntity
import ru.telvolin.analytics.sdk.DateConverter
import ru.telvolin.analytics.sdk.EventTypeConverter
import ru.telvolin.analytics.sdk.EmitterStateConverter

/**
 * Any schema change to a listed entity requires a higher version. Because exportSchema is false,
 * no schema file is written for migration checks.
 */
@Database(
    entities = [EventEntity::class, SessionEntity::class, EventRecord::class, ErrorEntity::class, LogEntity::class],
    version = 36,
    exportSchema = false
)
/**
 * Marks the database for use only inside this library.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
@TypeConverters(EmitterStateConverter::class, EventTypeConverter::class, DateConverter::class)
internal abstract class AnalyticsDatabase : RoomDatabase() {
    abstract fun getEventDao(): CommonEventDao
    abstract fun getSessionDao(): SessionDao
    abstract fun getScreenDao(): ScreenDao
    abstract fun getErrorDao(): ErrorEventDao
    abstract fun getLogDao(): LogDao
}
