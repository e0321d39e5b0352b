package ru.telvolin.support_chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

internal class MessageFeed(
    internal val mapper: DebugSettingsHolder,
    private val repository: ChatStore
) {
    /**
     * Emits nothing until all twelve sources have emitted once; after that, any change re-merges
     * and re-sorts everything. sortedBy is stable, so messages with equal times keep source order.
     */
    suspend fun observeMessages(): Flow<List<BaseState>> {
        // Throws ClassCastException for any other ChatStore implementation.
        val repositoryImpl = repository as ChatRepositoryImpl
        // All stored message kinds merged into one list ordered by time
        val messages = combine(
            repositoryImpl.userBinding.getGreetingMessages(),
            repositoryImpl.sessionStorage.getSystemMessages(),
            repositoryImpl.chatLocalSource.getTextMessages(),
            repositoryImpl.operatorTextSource.getMessages(),
            repositoryImpl.clientImageSource.getClientImageMessages(),
            repositoryImpl.clientFileSource.getClientFileMessages(),
            repositoryImpl.operatorImageSource.getMessages(),
            repositoryImpl.operatorFileSource.getMessages(),
            repositoryImpl.documentSource.getFlow(),
            repositoryImpl.botTextSource.getBotMessages(),
            repositoryImpl.buttonSource.getButtons(),
            repositoryImpl.localStorage.getOperatorMessages()
        ) { lists ->
            lists.flatMap { it }.sortedBy { message ->
                message.time
            }
        }.flowOn(Dispatchers.IO)
        // Runs downstream of flowOn, so mapping uses the collector's dispatcher, not IO.
        return messages.map { mapper.map(it) }
    }
}
