/*
 * Creates a DeleteTextMessageUseCase from the resolved ChatRepository, cast to ChatStore.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

internal val configProviderFactory: () -> DeleteTextMessageUseCase = {
    DeleteTextMessageUseCase(ChatDependencies.container.resolve(typeOf<ChatRepository>()) as ChatStore)
}
