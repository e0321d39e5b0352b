/*
 * Sends each log call straight to android.util.Log at the matching priority, and formats the
 * message only when arguments are given.
 */
package ru.telvolin.analytics.sdk.logger

import android.util.Log

/**
 * Writes to Logcat; format arguments are applied with String.format.
 */
@Suppress("DEPRECATION")
public class DefaultLoggerDelegate : LoggerDelegate {
    @Deprecated(message = "Please use: ru.telvolin.analytics.sdk.logger.LogLevel2. Change LogLevel2 via ru.telvolin.analytics.sdk.publicapi.config.MtsAnalyticsConfig2")
    override var logLevel: LogLevel = LogLevel.OFF

    override fun d(tag: String, msg: String, vararg args: Any) {
        Log.d(tag, format(msg, args))
    }

    override fun e(tag: String, msg: String, vararg args: Any) {
        Log.e(tag, format(msg, args))
    }

    override fun e(tag: String, msg: String, t: Throwable?) {
        // The throwable goes to Log.e as is, and msg is not formatted.
        Log.e(tag, msg, t)
    }

    override fun w(tag: String, msg: String, vararg args: Any) {
        Log.w(tag, format(msg, args))
    }

    override fun v(tag: String, msg: String, vararg args: Any) {
        Log.v(tag, format(msg, args))
    }

    /**
     * With no args, the message is returned untouched, so a literal % in it stays as written. A
     * mismatch such as "%d" with a String argument throws inside runCatching, and the raw msg is
     * logged instead.
     */
    private fun format(msg: String, args: Array<out Any>): String =
        if (args.isEmpty()) msg else runCatching { msg.format(*args) }.getOrDefault(msg)
}
