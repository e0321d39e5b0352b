/*
 * Suspend call that builds a button record for the current user from a text message and deletes
 * that record through the history listener. It then returns whatever
 * ChatRepositoryImpl.saveSession gives for the same message.
 */
package ru.telvolin.support_chat

internal class SessionSaveLambda(
    private val chatRepository: ChatRepositoryImpl,
    private val sessionData: TextMessage
) {

    suspend operator fun invoke(): Any? {
        with(chatRepository.localSource.historyListener) {
            // Every field is copied from the message except userKey, which comes from the
            // repository's local source.
            val messageRecord = ButtonRecord(
                userKey = chatRepository.localSource.userKey,
                messageId = sessionData.messageId,
                dialogId = sessionData.dialogId,
                text = sessionData.text,
                sendAt = sessionData.sendAt,
                status = sessionData.status,
                isNew = sessionData.isNew
            )

            delete(messageRecord)

            // Saving starts only after the delete has completed.
            return ChatRepositoryImpl.saveSession(
                chatRepository,
                sessionData
            )
        }
    }
}
