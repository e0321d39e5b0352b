/*
 * Pairs the local log storage with the remote writer so UploadLogsWorker can read stored logs and
 * resend them.
 */
package ru.telvolin.sso.logger.services

import ru.telvolin.sso.data.local.EventStore
import ru.telvolin.sso.data.local.LogStorage
import ru.telvolin.sso.logger.writer.LogWriter

class LogSyncRepository(
    dataSource: LogStorage,
    remoteLogWriter: LogWriter
) {
    val localSource: LogStorage = dataSource
    val remoteWriter: LogWriter = remoteLogWriter
}
