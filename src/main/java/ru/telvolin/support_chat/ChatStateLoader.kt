/*
 * Fetches the stored chat state for one id from the repository's localSource.
 */
package ru.telvolin.support_chat

internal class ChatStateLoader(private val repository: ChatRepositoryImpl, private val id: String) {

    suspend fun load() = repository.localSource.getState(id)
}
