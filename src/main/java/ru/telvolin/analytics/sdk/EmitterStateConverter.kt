/*
 * Encodes the emitter state as text for the preferences store and reads it back. fromState writes
 * the retry time after the prefix and toState parses it, so a Retrying state survives the round
 * trip.
 */
package ru.telvolin.analytics.sdk

import androidx.room.TypeConverter
import ru.telvolin.analytics.sdk.emitter.model.EmitterState

/**
 * "sending", "awaiting" or "retrying:<time>"; anything else reads as awaiting.
 */
internal class EmitterStateConverter {
    @TypeConverter
    fun toState(value: String?): EmitterState = when {
        value == SENDING -> EmitterState.Sending
        // The suffix must parse as a Long: "retrying:5000" gives Retrying(5000), while
        // "retrying:x" falls back to Awaiting.
        value != null && value.startsWith(RETRYING) ->
            value.removePrefix(RETRYING).toLongOrNull()?.let { EmitterState.Retrying(it) } ?: EmitterState.Awaiting
        else -> EmitterState.Awaiting
    }

    @TypeConverter
    fun fromState(state: EmitterState): String = when (state) {
        EmitterState.Sending -> SENDING
        EmitterState.Awaiting -> AWAITING
        is EmitterState.Retrying -> RETRYING + state.sendRetryTime
    }

    private companion object {
        const val SENDING = "sending"
        const val AWAITING = "awaiting"
        const val RETRYING = "retrying:"
    }
}
