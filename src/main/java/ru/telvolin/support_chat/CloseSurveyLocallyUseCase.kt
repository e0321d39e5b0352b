/*
 * Deletes the chat history on Dispatchers.IO; the repository must be a ChatRepositoryImpl, or the
 * cast throws ClassCastException.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CloseSurveyLocallyUseCase(private val chatRepository: ChatRepository) {

    suspend fun clearHistory() {
        withContext(Dispatchers.IO) {
            (chatRepository as ChatRepositoryImpl).deleteHistory()
        }
    }
}
