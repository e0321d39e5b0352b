package ru.telvolin.support_chat

/** Deletes stored session data of the given chat. */
internal class SingleChatCleanupTask(
    private val database: ChatDatabase,
    private val chatId: String,
) {

    suspend fun run() {
        val sessions = database.openSessionDao
        // Deletes only rows matching both this chatId and the holder's current userKey.
        sessions.dao.deleteByKeys(
            chatId = chatId,
            userKey = sessions.userKey,
        )
    }
}
