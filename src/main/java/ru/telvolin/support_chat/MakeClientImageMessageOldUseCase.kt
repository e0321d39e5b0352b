/*
 * Runs the repository's sendRequest for a flow name on the IO dispatcher; the repository must be a
 * ChatRepositoryImpl, or the cast throws.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MakeClientImageMessageOldUseCase(
    private val chatRepository: ChatRepository
) {
    suspend fun requestOnIo(flowName: String) {
        withContext(Dispatchers.IO) {
            (chatRepository as ChatRepositoryImpl).sendRequest(flowName)
        }
    }
}
