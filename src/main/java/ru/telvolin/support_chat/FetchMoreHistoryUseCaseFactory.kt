/*
 * Builds a FetchMoreHistoryUseCase from the resolved HistoryRepository and ChatRepository; the
 * object registered under ChatRepository is cast to ChatStore before it is passed.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

public object FetchMoreHistoryUseCaseFactory : () -> FetchMoreHistoryUseCase {
    override fun invoke(): FetchMoreHistoryUseCase {
        val resolver = DefaultsHolder.defaults
        return FetchMoreHistoryUseCase(
            historyRepository = resolver.resolve(typeOf<HistoryRepository>()) as HistoryRepository,
            chatRepository = resolver.resolve(typeOf<ChatRepository>()) as ChatStore,
        )
    }
}
