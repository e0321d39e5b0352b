/*
 * Builds a new ChatFileStorage on every call from the ChatFileUtils and AppDispatchers held in
 * DefaultsHolder.defaults. A stored object of another type makes its cast throw.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

internal object ChatActionsProvider : () -> ChatFileStorage {
    override fun invoke(): ChatFileStorage {
        val container = DefaultsHolder.defaults
        return ChatFileStorage(
            chatFileUtils = container.get(typeOf<ChatFileUtils>()) as ChatFileUtils,
            dispatchers = container.get(typeOf<AppDispatchers>()) as AppDispatchers,
        )
    }
}
