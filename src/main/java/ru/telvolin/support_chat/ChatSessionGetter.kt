/*
 * Returns the chat component's current session on each call, or null.
 */
package ru.telvolin.support_chat

class ChatSessionGetter(private val chatComponent: ChatStoreProviderImpl) : () -> AppealsCache? {
    override fun invoke(): AppealsCache? = chatComponent.session
}
