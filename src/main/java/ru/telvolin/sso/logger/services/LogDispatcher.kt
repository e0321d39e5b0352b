/*
 * Bundles the writers, connectivity check and executor that WriteLogTask reads, and runs each
 * submitted task on that executor.
 */
package ru.telvolin.sso.logger.services

import java.util.concurrent.ExecutorService

import ru.telvolin.sso.logger.writer.LocalEventLogWriter
import ru.telvolin.sso.logger.writer.LogWriter
import ru.telvolin.sso.network.AndroidNetworkInfo
import ru.telvolin.sso.network.ConnectivityChecker

class LogDispatcher(
    dbLogWriter: LocalEventLogWriter,
    val remoteLogWriter: LogWriter,
    networkChecker: AndroidNetworkInfo,
    val executor: ExecutorService
) {
    /**
     * Narrowed to the LogWriter and ConnectivityChecker interfaces, which are the only views
     * WriteLogTask uses.
     */
    val dbLogWriter: LogWriter = dbLogWriter
    val networkChecker: ConnectivityChecker = networkChecker

    fun submit(task: WriteLogTask) {
        // submit returns at once; the task runs whenever the executor schedules it.
        executor.execute { task.invoke() }
    }
}
