package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.id.UserId

/**
 * Хранит GUID пользователя и DAO, полученный из базы чата.
 */
internal class ChatLocalStorage(db: ChatDatabaseDelegate, id: UserId) {

    private val _userId: String = id.guid
    /**
     * userId.guid and the DAO are read once at construction; later changes are not reflected.
     */
    private val _dao: TokenDaoRef = db.tokenDaoRef

    val guid: String get() = _userId

    val dao: TokenDaoRef get() = _dao

}
