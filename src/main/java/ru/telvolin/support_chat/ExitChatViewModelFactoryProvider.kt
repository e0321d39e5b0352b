/*
 * Looks up the registered ExitChatViewModelFactory in ChatDependencies and returns it untyped.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

internal val exitChatViewModelFactoryProvider: () -> Any? = {
    ChatDependencies.get(typeOf<ExitChatViewModelFactory>())
}
