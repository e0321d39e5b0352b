/*
 * Resolves ChatStore from the shared defaults on each call and builds a new ChatMessageSender
 * around it.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

internal object ChatRepositoryProvider : () -> ChatMessageSender {
    override fun invoke(): ChatMessageSender {
        val chatStore = DefaultsHolder.defaults.resolve(typeOf<ChatStore>()) as ChatStore
        return ChatMessageSender(chatStore)
    }
}
