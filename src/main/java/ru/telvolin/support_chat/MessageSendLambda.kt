/*
 * Saves a pending text message to the local database after reading the status stored for it
 * earlier, on the IO dispatcher. If the message is delivered and the stored copy was not already
 * delivered, its id is emitted on the repository's message id flow. A message already stored as
 * delivered is therefore not announced again when it is saved.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MessageSendLambda(

    private val repository: ChatRepositoryImpl,
    private val pending: PendingMessage,

) {
    suspend fun invoke() {

        pending.apply {

            val loadedMessage = message

            val isOldDeliveredLoaded =
                withContext(Dispatchers.IO) {
                    // A message that has no stored state counts as not delivered.
                    repository.loadChatState(loadedMessage.messageId)
                }?.status?.let { it == MessageStatus.DELIVERED } == true

            if (!isOldDeliveredLoaded && message.status == MessageStatus.DELIVERED) {
                repository.messageIdFlow.emit(message.messageId)
            }

            repository.localSource.let { localSource ->
                localSource.dao.insertMessage(
                    ButtonRecord(
                        localSource.userKey,
                        message.messageId,
                        message.dialogId,
                        message.text,
                        message.sendAt,
                        message.status,
                        message.isNew
                    )
                )
            }

        }

    }
}
