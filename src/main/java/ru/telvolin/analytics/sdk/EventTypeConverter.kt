/*
 * Room converters that store an event type by its string value and a payload as the JSON text of
 * EventPayload.
 */
package ru.telvolin.analytics.sdk

import androidx.room.TypeConverter
import ru.telvolin.analytics.sdk.events.contract.ETypeInternal

/**
 * Event types are stored by their sent value; payloads as JSON text.
 */
internal class EventTypeConverter {
    /**
     * Text outside the listed values reads back as Default, so an unrecognised stored type such as
     * "purchase" becomes Default.
     */
    @TypeConverter
    fun toType(value: String): ETypeInternal = when (value) {
        "screenview" -> ETypeInternal.Screen()
        "error" -> ETypeInternal.Error()
        "custom_error" -> ETypeInternal.CustomError()
        "sdk_error" -> ETypeInternal.InternalError()
        "log" -> ETypeInternal.Log()
        "install" -> ETypeInternal.Install()
        else -> ETypeInternal.Default()
    }

    @TypeConverter
    fun fromType(type: ETypeInternal): String = type.value

    @TypeConverter
    fun toPayload(value: String): EventPayload = EventPayload.fromJson(value)

    @TypeConverter
    fun fromPayload(payload: EventPayload): String = payload.toJson()
}
