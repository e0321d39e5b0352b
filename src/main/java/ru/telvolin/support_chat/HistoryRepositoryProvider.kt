/*
 * Each call builds a new ChatDataSource from the HistoryRepository and AppDispatchers registered
 * in the shared defaults holder.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

internal object HistoryRepositoryProvider : () -> ChatDataSource {
    override fun invoke(): ChatDataSource {
        val provider = DefaultsHolder.defaults
        return ChatDataSource(
            api = provider.provide(typeOf<HistoryRepository>()) as HistoryRepository,
            dispatchers = provider.provide(typeOf<AppDispatchers>()) as AppDispatchers
        )
    }
}
