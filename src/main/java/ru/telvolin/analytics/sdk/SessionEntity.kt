package ru.telvolin.analytics.sdk

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * The last screen shown in a session.
 */
@Entity(tableName = "screen")
public data class SessionEntity(
    @PrimaryKey val sessionId: String,
    val screenName: String,
    val openedAt: Date,
)
