/*
 * Turns each SSOCommonEvent into a log message and submits a write task for it to the dispatcher;
 * other event types are ignored.
 */
package ru.telvolin.sso.metrica

import ru.telvolin.sso.logger.LogMessage
import ru.telvolin.sso.logger.LogMessageFactory
import ru.telvolin.sso.logger.services.LogDispatcher
import ru.telvolin.sso.logger.services.WriteLogTask

class SDKEventListener(
    private val logMessageFactory: LogMessageFactory,
    private val logService: LogDispatcher
) : SSOEventListener {
    override fun onNewEvent(event: SSOEvent) {
        if (event !is SSOCommonEvent) return
        val message: LogMessage = logMessageFactory.createMessage(event)
        // The task is given the dispatcher itself as well as the message.
        logService.submit(WriteLogTask(logService, message))
    }
}
