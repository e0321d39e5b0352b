package ru.telvolin.support_chat

import androidx.room.CoroutinesRoom
import java.io.File
import java.util.concurrent.Callable

/** The unsupported messages (`unsupported`) of this user. */
internal val ChatRepositoryImpl.localStorage: ChatLocalStorage
    get() = ChatLocalStorage(database, userId)

/** The client's file messages (`client_file_message`) of this user. */
internal val ChatRepositoryImpl.fileMessageRepository: ClientFileMessageRepository
    get() = ClientFileMessageRepository(database, userId)

/** The client's file messages (`client_file_message`): the table's DAO and this user's key. */
internal val ChatRepositoryImpl.clientFileSource: ClientFileSource
    get() = ClientFileSource(database.messageRepository, userId.guid)

/** Uploads the file of the client's stored [sendingMessage] (see [ChatRepositoryImpl.uploadFile]). */
internal suspend fun ChatRepositoryImpl.loadFirstMessageFile(sendingMessage: FileMessage, file: File): HistoryResult =
    uploadFile(sendingMessage, file)

/** The client's file messages of one user: the `client_file_message` DAO and the key its rows are stored under. */
internal class ClientFileSource(val dao: MessageRepository, val userKey: String)

/** Deletes the client file row of [userKey] with [id], in a Room transaction. */
internal suspend fun MessageRepository.deleteMessage(id: String, userKey: String) {
    val dao = this as ChatMessageDaoImpl
    CoroutinesRoom.execute(dao.database, true, Callable {
        val statement = dao.deleteAllStatement.acquire()
        statement.bindString(1, userKey)
        statement.bindString(2, id)
        try {
            dao.database.beginTransaction()
            try {
                statement.executeUpdateDelete()
                dao.database.setTransactionSuccessful()
            } finally {
                dao.database.endTransaction()
            }
        } finally {
            dao.deleteAllStatement.release(statement)
        }
    })
}

