/*
 * Pushes FeedbackEvent.INSTANCE onto the view model's fileDownloadEventsChannel without
 * suspending.
 */
package ru.telvolin.support_chat

class EmitDefaultEvent(private val viewModel: ChatViewModel) {
    fun emit() {
        viewModel.fileDownloadEventsChannel.tryEmit(FeedbackEvent.INSTANCE)
    }
}
