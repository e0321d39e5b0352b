/*
 * Inserts a text message as a MessageEntity under the storage's owner id, then reads it back and
 * processes it.
 */
package ru.telvolin.support_chat

import java.sql.SQLException

internal suspend fun ChatRepositoryImpl.configSave(message: TextMessage): Any? {
    val storage = messageStorage
    storage.dao.insert(
        MessageEntity(
            storage.ownerId,
            message.id,
            message.content,
            message.kind,
            message.timestamp,
            message.sender,
            message.state
        )
    )
    // A missing row right after the insert is thrown as SQLException.
    val saved = messageStorage.getById(message.id) ?: throw SQLException("Something wrong with db")
    return processSavedMessage(saved)
}
