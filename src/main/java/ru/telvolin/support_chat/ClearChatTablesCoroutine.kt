/*
 * Runs three invalidation callables, for chat records, attachments and file messages, each scoped
 * to its store's ownerId. Each runs in its own Room transaction because CoroutinesRoom.execute
 * gets true for inTransaction. The steps run in order, so an exception in one skips the rest.
 */
package ru.telvolin.support_chat

import androidx.room.CoroutinesRoom

internal class ClearChatTablesCoroutine(
    private val repository: ChatRepositoryImpl,
) {

    suspend fun clear() {
        val localSource = repository.chatLocalSource
        // The cast needs the concrete Room DAO to reach its database, and any other dao type
        // throws ClassCastException.
        val localDao = localSource.dao as ChatLocalDaoImpl
        CoroutinesRoom.execute(localDao.database, true, ChatLocalInvalidateCallable(localDao, localSource.ownerId))

        val attachments = repository.attachmentMapper
        val attachmentDao = attachments.dao as AttachmentDaoImpl
        CoroutinesRoom.execute(attachmentDao.database, true, AttachmentInvalidateCallable(attachmentDao, attachments.ownerId))

        val fileMessages = repository.fileMessageRepository
        val fileMessageDao = fileMessages.dao as FileMessageDaoImpl
        CoroutinesRoom.execute(fileMessageDao.database, true, FileMessageInvalidateCallable(fileMessageDao, fileMessages.ownerId))
    }
}
