package ru.telvolin.analytics.sdk

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date
import ru.telvolin.analytics.sdk.events.contract.ETypeInternal

/**
 * A stored event waiting to be sent; [isSending] marks events taken into a batch in flight.
 */
@Entity(tableName = "common_events")
internal data class EventRecord(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val event: EventPayload,
    @ColumnInfo(name = "event_type") val eventType: ETypeInternal,
    @ColumnInfo(name = "created_at") val createdAt: Date,
    @ColumnInfo(name = "is_sending") val isSending: Boolean = false,
)

/**
 * Partial row of common_events for changing only the sending mark.
 */
internal data class EventUpdate(
    val id: Long,
    @ColumnInfo(name = "is_sending") val isSending: Boolean,
)
