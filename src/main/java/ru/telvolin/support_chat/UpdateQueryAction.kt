/*
 * Writes the query string to the sender's query storage through its dao, keyed by the storage id.
 */
package ru.telvolin.support_chat

internal class UpdateQueryAction(private val repository: MessageSender, private val query: String) {
    suspend fun execute() {
        val storage = repository.queryStorage
        storage.dao.updateQuery(query, storage.id)
    }
}
