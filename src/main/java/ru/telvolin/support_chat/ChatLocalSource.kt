package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.id.UserId

/**
 * The client's texts (`client_text_message`) of one user: the table's DAO and the user's key its
 * rows are stored under.
 */
internal class ChatLocalSource(val dao: ChatDatabase, userId: UserId) {

    val userKey: String = userId.guid
}

