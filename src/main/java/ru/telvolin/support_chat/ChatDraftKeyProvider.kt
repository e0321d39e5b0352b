/*
 * Derives a per-user draft key: userGuid abc yields chat_draft-abc.
 */
package ru.telvolin.support_chat

internal class ChatDraftKeyProvider(private val chat: DraftPreferences) : () -> String {

    override fun invoke(): String {
        return "chat_draft-${chat.userGuid}"
    }
}
