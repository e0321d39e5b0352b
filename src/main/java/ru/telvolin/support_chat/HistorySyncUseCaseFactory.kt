package ru.telvolin.support_chat

import kotlin.reflect.typeOf

public object HistorySyncUseCaseFactory : () -> HistorySyncUseCase {
    override fun invoke(): HistorySyncUseCase {
        val resolver = DefaultsHolder.defaults
        // Each call builds a new use case from the resolved history and chat repositories.
        return HistorySyncUseCase(
            historyRepository = resolver.resolve(typeOf<HistoryRepository>()) as HistoryRepository,
            chatRepository = resolver.resolve(typeOf<ChatRepository>()) as ChatStore,
        )
    }
}
