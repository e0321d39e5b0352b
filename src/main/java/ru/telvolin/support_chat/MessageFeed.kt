package ru.telvolin.support_chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class MessageFeed(
    internal val mapper: DebugSettingsHolder,
    private val repository: ChatStore
) {
    /**
     * The chat's messages from the store, oldest first, again on every change. sortedBy is stable,
     * so messages with equal times keep the store's order.
     */
    suspend fun observeMessages(): Flow<List<ChatMessage>> {
        val repositoryImpl = repository as ChatRepositoryImpl
        return repositoryImpl.messages.map { messages ->
            messages.sortedBy { message ->
                message.timestamp
            }
        }.flowOn(Dispatchers.IO)
    }
}
