package ru.telvolin.analytics.sdk.logger

import android.util.Log

/**
 * A message passes when the configured [level] is at or below the message's level; OFF is above
 * every message level.
 */
public enum class LogLevel2(public val level: Int) {
    VERBOSE(Log.VERBOSE),
    DEBUG(Log.DEBUG),
    WARNING(Log.WARN),
    ERROR(Log.ERROR),
    OFF(Int.MAX_VALUE),
}
