package ru.telvolin.sso.logger

import android.util.Log
import ru.telvolin.sso.account.ServiceLocator
import ru.telvolin.sso.metrica.CustomLogEvent
import ru.telvolin.sso.metrica.EventDebugLog
import ru.telvolin.sso.logger.services.LogDispatcher
import ru.telvolin.sso.logger.services.WriteLogTask

/**
 * The SDK's own diagnostics: errors go to the log collector, debug lines only to logcat.
 */
interface SDKLogger {
    fun e(
        event: String,
        message: String,
        throwable: Throwable? = null,
        tag: String? = null,
        category: SSOLogCategory = SSOLogCategory.SYSTEM,
    )

    fun d(
        event: String,
        message: String,
        tag: String? = null,
        category: SSOLogCategory = SSOLogCategory.SYSTEM,
    )
}

/**
 * Sends a record to the log collector through the dispatcher (or the local store when offline).
 */
interface RemoteLogger {
    fun send(event: String, details: String, category: SSOLogCategory, isError: Boolean)
}

class RemoteLoggerImpl(
    private val dispatcher: LogDispatcher,
    private val factory: LogMessageFactory,
) : RemoteLogger {
    override fun send(event: String, details: String, category: SSOLogCategory, isError: Boolean) {
        val message = if (isError) {
            factory.createMessage(CustomLogEvent(event, details))
        } else {
            factory.createMessage(EventDebugLog(event, details, category = category))
        }
        dispatcher.submit(WriteLogTask(dispatcher, message))
    }
}

/**
 * Writes to logcat, to the host app's SSOLogger and, for errors, to the remote log.
 */
class UniversalLogger(private val remoteLogger: RemoteLogger) : SDKLogger {

    override fun e(event: String, message: String, throwable: Throwable?, tag: String?, category: SSOLogCategory) {
        Log.e(tag ?: LOG_TAG, "$event: $message", throwable)
        ServiceLocator.logger?.log(SSOLog.Error("$event: $message", category, throwable))
        val details = if (throwable == null) message else "$message\r\n${Log.getStackTraceString(throwable)}"
        remoteLogger.send(event, details, category, isError = true)
    }

    override fun d(event: String, message: String, tag: String?, category: SSOLogCategory) {
        Log.d(tag ?: LOG_TAG, "$event: $message")
        ServiceLocator.logger?.log(SSOLog.Debug("$event: $message", category))
    }

    private companion object {
        const val LOG_TAG = "SDKSSO"
    }
}
