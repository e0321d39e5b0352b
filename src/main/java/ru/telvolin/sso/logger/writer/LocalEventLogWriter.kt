/*
 * Saves each log message to local storage through the LogStorage view of the given EventStore.
 */
package ru.telvolin.sso.logger.writer

import ru.telvolin.sso.account.ServiceLocator
import ru.telvolin.sso.data.local.EventStore
import ru.telvolin.sso.data.local.LogStorage
import ru.telvolin.sso.logger.LogMessage
import ru.telvolin.sso.logger.SSOLog
import ru.telvolin.sso.logger.SSOLogCategory

/**
 * Логгер для сохранения событий в локальную базу
 */
class LocalEventLogWriter(eventsDataSource: EventStore) : LogWriter {

    private val dataSource: LogStorage = eventsDataSource

    override fun write(logMessage: LogMessage) {
        try {
            dataSource.addLog(logMessage)
        } catch (e: Exception) {
            // Unlike the HTTP writer, storage failures are only logged under SYSTEM and not
            // rethrown, so write always returns normally.
            ServiceLocator.logger?.log(SSOLog.Error("Error on insert unsent log message", SSOLogCategory.SYSTEM, e))
        }
    }
}
