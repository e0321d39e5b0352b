package ru.telvolin.support_chat

import kotlin.reflect.typeOf

internal object RepositoryProvider : () -> ChatStateProvider2 {
    override fun invoke(): ChatStateProvider2 {
        // A new ChatStateProvider2 per call, wrapping the repository resolved from the container.
        return ChatStateProvider2(
            chatRepository = DefaultsHolder.defaults.get(typeOf<ChatRepository>()) as ChatStore
        )
    }
}
