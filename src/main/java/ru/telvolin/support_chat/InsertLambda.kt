/*
 * When invoked, deletes the keyed message for the file source's userKey.
 */
package ru.telvolin.support_chat

internal class InsertLambda(private val repository: ChatRepositoryImpl, private val key: String) {
    suspend operator fun invoke() {
        val source = repository.clientFileSource
        source.dao.deleteMessage(key, source.userKey)
    }
}
