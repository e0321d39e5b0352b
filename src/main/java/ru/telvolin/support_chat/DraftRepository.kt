package ru.telvolin.support_chat

/** Keeps the text the client typed but didn't send, per user (ChatLocalRepository, DraftSaver). */
interface DraftRepository {
    suspend fun saveDraft(userKey: String)

    suspend fun clearDraft()
}
