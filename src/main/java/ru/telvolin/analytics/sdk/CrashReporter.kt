/*
 * Installs a default uncaught-exception handler that records the crash as an SDK error event with
 * the thread name, error text and stack trace. It then passes the exception on to whichever
 * handler was installed before.
 */
package ru.telvolin.analytics.sdk

import java.util.concurrent.FutureTask
import ru.telvolin.analytics.sdk.events.contract.ETypeInternal

/**
 * Stores an uncaught exception as an error event before the previous handler ends the process.
 */
internal object CrashReporter {
    fun install(di: ComponentContainer) {
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            runCatching<Unit> {
                val now = System.currentTimeMillis()
                val session = di.sessionHolder.getSession()
                val event = EventPayload(
                    header = EventHeader(
                        cid = EventCid(di.prefs.getString(SharedPreferencesStorage.KEY_INSTALL_ID, null).orEmpty(), 0),
                        source = EventSource.SDK,
                        eventType = ETypeInternal.Error().value,
                        flowId = di.config.flowId,
                        launchId = di.launchId,
                        sessionId = session.sessionId,
                        sessionIndex = session.sessionIndex,
                        timestamp = now,
                    ),
                    msg = EventMessage(
                        CRASH_EVENT,
                        mutableMapOf("thread" to thread.name, "error" to error.toString(), "stacktrace" to error.stackTraceToString()),
                    ),
                )
                // The write runs on a fresh thread and get() blocks the crashing thread until it
                // finishes, so the row is stored before the previous handler can end the process.
                val write = FutureTask(InsertErrorEventCallable(di.errorDao as EventDao, ErrorEntity(event = event, timestamp = now)))
                Thread(write).start()
                write.get()
            }
            previous?.uncaughtException(thread, error)
        }
    }

    private const val CRASH_EVENT = "app_crash"
}
