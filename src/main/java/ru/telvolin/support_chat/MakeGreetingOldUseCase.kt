/*
 * Runs RepositoryTextTask with the given text on Dispatchers.IO, suspending until it finishes.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MakeGreetingOldUseCase(private val chatRepository: ChatRepository) {
    suspend fun runOnIo(text: String) {
        // The cast throws for any ChatRepository that is not a ChatRepositoryImpl.
        val repository = chatRepository as ChatRepositoryImpl
        withContext(Dispatchers.IO, RepositoryTextTask(repository, text))
    }
}
