package ru.telvolin.support_chat

import kotlin.reflect.typeOf

/** Creates a ChatHistoryClearer. */
object ChatHistoryClearerFactory : () -> ChatHistoryClearer {
    override fun invoke(): ChatHistoryClearer {
        // Throws if ChatRepository is unregistered or its provider returns null.
        val chatRepository = ChatDependencies.container.resolve(typeOf<ChatRepository>()) as ChatRepository
        return ChatHistoryClearer(chatRepository)
    }
}
