package ru.telvolin.support_chat

import kotlin.reflect.typeOf

internal object RepositoryProvider : () -> WatchDeliveredTextMessageUseCase {
    override fun invoke(): WatchDeliveredTextMessageUseCase {
        // A new WatchDeliveredTextMessageUseCase per call, wrapping the repository resolved from the container.
        return WatchDeliveredTextMessageUseCase(
            chatRepository = DefaultsHolder.defaults.get(typeOf<ChatRepository>()) as ChatStore
        )
    }
}
