package ru.telvolin.support_chat

import kotlin.reflect.typeOf

internal object ChatActionsProvider : () -> ChatFileStorage {
    override fun invoke(): ChatFileStorage {
        val container = ServiceLocator.container
        // Each call builds a new ChatFileStorage, looking both dependencies up afresh.
        return ChatFileStorage(
            chatFileUtils = container.get(typeOf<ChatFileUtils>()) as ChatFileUtils,
            chatLifecycleListener = container.get(typeOf<ChatLifecycleListener>()) as ChatLifecycleListener,
        )
    }
}
