package ru.telvolin.support_chat.publicapi.interfaces

import ru.telvolin.support_chat.analytics.ChatMetricaEvent

/**
 * Receives the chat's analytics events so the host app can report them.
 */
fun interface SupportMetricaEventHandler {
    fun onMetricaEvent(event: ChatMetricaEvent)
}
