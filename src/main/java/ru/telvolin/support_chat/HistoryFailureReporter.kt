/*
 * Reports a history-loading failure in two steps: it first emits the error to the view model's
 * event channel for the UI, then forwards a ShowHistoryFailure analytics event.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.analytics.ChatMetricaEvent

class HistoryFailureReporter(
    private val viewModel: ChatViewModel,
    private val error: Throwable
) {
    suspend fun report() {
        val chatViewModel = viewModel
        val throwableEvent = ThrowableEvent(error)
        chatViewModel.fileDownloadEventsChannel.tryEmit(throwableEvent)

        // When error.message is null, string concatenation writes "null" before the newline and
        // the stack trace.
        val failureEvent = ChatMetricaEvent.ShowHistoryFailure(
            error.message + "\n" + error.stackTraceToString()
        )
        chatViewModel.supportAppMetrica.forwardEvent(failureEvent)
    }
}
