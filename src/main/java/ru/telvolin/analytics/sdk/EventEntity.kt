package ru.telvolin.analytics.sdk

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * A row of the session table; at most one session is active at a time.
 */
@Entity(tableName = "session")
public data class EventEntity(
    @PrimaryKey val sessionId: String,
    val sessionIndex: Int,
    val isActive: Boolean,
    val startedAt: Date,
    val lastEventAt: Date,
)
