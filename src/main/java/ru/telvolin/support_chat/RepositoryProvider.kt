package ru.telvolin.support_chat

import kotlin.reflect.typeOf

internal object RepositoryProvider : () -> MessageIdFlowProvider {
    override fun invoke(): MessageIdFlowProvider {
        // A new MessageIdFlowProvider per call, wrapping the repository resolved from the container.
        return MessageIdFlowProvider(
            chatRepository = DefaultsHolder.defaults.get(typeOf<ChatRepository>()) as ChatStore
        )
    }
}
