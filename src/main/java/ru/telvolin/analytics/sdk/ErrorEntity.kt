package ru.telvolin.analytics.sdk

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A stored SDK error event.
 */
@Entity(tableName = "error_events")
public data class ErrorEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val event: EventPayload,
    val timestamp: Long,
    val status: Int = 0,
)
