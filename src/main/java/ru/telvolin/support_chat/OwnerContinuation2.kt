/*
 * Sends a message through the chat message sender, passing null.
 */
package ru.telvolin.support_chat

class OwnerContinuation2(private val owner: ChatMessageSender) {
    suspend fun invokeSuspend() = owner.sendMessage(null)
}
