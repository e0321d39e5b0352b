package ru.telvolin.support_chat

import java.io.File

/**
 * The chat's message store: the history kept in the chat database and the client's messages on
 * their way to the server. Its members are those the chat's use cases call.
 */
interface ChatStore : ChatRepository {
    /** Empties every message table of the current user. */
    suspend fun deleteAll()

    /** Drops the user's chat state (dialog, draft, stored messages) when old history can't be kept. */
    suspend fun resetData()

    /** Stores one message of the loaded history. */
    suspend fun saveMessage(message: ValueProvider)

    /** Stores a new client text and sends it to the server. */
    suspend fun insertMessage(message: String)

    /** The stored message with [messageId], or null. */
    suspend fun loadChatStateForMessage(messageId: String): Any?

    /** The client file message with [messageId] whose sending failed, or null. */
    suspend fun findFailedMessage(messageId: String): FileMessage?

    /** Uploads [file] for [message] and sends it; a [HistoryResult] tells how it went. */
    suspend fun uploadFile(message: FileMessage, file: File): HistoryResult

    /** Stores [message] (read state, history entry) and reports it to the server where needed. */
    suspend fun sendMessage(message: ChatMessage)

    /** Sends the client's survey answer. */
    suspend fun sendMessage(message: ChatEvent)
}
