package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.id.UserId

/**
 * Хранит GUID пользователя и DAO, полученный из базы чата.
 */
internal class ChatLocalStorage(database: ChatDatabase, userId: UserId) {

    private val _userId: String = userId.guid
    /**
     * userId.guid and the DAO are read once at construction; later changes are not reflected.
     */
    private val _dao: ChatMessageDao = database.tokenDao()

    val guid: String get() = _userId

    val dao: ChatMessageDao get() = _dao

}
