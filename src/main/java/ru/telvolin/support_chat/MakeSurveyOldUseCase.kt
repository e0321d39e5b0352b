package ru.telvolin.support_chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MakeSurveyOldUseCase constructor(
    private val chatRepository: ChatRepository
) {

    /**
     *  refreshChat использует метод блокирующий выполнение кода, поэтому вызываем его в IO
     */
    suspend fun refreshChat(chatGuid: String) {
        // Exceptions from the repository propagate to the caller; the caller stays suspended until
        // the refresh returns.
        withContext(Dispatchers.IO) { (chatRepository as ChatRepositoryImpl).refreshChat(chatGuid) }
    }
}
