/*
 * Logs the attempt, if a logger is set, then starts the chat session.
 */
package ru.telvolin.support_chat

private suspend fun ChatViewModel.startChatSuspendLambda() {
    logger?.d(message = "Trying to start chat", tag = "ChatFragmentViewModel")
    startChatSession()
}
