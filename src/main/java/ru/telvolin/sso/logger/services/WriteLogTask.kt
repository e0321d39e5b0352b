/*
 * Writes one message to the remote writer when connected, and to the local database writer when
 * offline or when the remote write fails.
 */
package ru.telvolin.sso.logger.services

import ru.telvolin.sso.logger.LogMessage

class WriteLogTask(private val dispatcher: LogDispatcher, private val message: LogMessage) :
    Function0<Unit> {
    override operator fun invoke() {
        if (!dispatcher.networkChecker.isConnected) {
            dispatcher.dbLogWriter.write(message)
            return
        }

        try {
            dispatcher.remoteLogWriter.write(message)
        } catch (t: Throwable) {
            dispatcher.dbLogWriter.write(message)
        }
    }
}
