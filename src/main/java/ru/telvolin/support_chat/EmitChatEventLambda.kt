/*
 * Pushes the shared NoOpHandler.instance event to the view model's fileDownloadEventsChannel
 * whenever it is invoked.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.CoroutineScope

/**
 * Испускает событие [NoOpHandler.instance] в [ChatViewModel.fileDownloadEventsChannel].
 */
internal class EmitChatEventLambda(private val chatViewModel: ChatViewModel) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The result of tryEmit is discarded, so the caller never learns whether the event was
        // accepted.
        chatViewModel.fileDownloadEventsChannel.tryEmit(NoOpHandler.instance)
    }
}
