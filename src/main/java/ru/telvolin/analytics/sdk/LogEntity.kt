package ru.telvolin.analytics.sdk

import androidx.room.Entity

/**
 * How many events of a session were dropped to keep within the storage limit.
 */
@Entity(tableName = "removed_events", primaryKeys = ["sessionIndex"])
public data class LogEntity(
    val sessionId: String?,
    val sessionIndex: Int,
    val countRemoved: Int,
)
