/*
 * Looks up a stored session by the given id through the store's sessionProvider.
 */
package ru.telvolin.support_chat

internal class LoadChatByIdAction(
    private val store: ChatDatabaseContract,
    private val id: String,
) {
    suspend operator fun invoke() = store.sessionProvider.getSessionByKey(id)
}
