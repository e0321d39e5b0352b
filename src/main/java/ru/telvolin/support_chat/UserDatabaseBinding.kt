/*
 * Pairs the user's guid with the chat database taken from the delegate at construction.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.id.UserId

internal class UserDatabaseBinding(
    database: ChatDatabaseDelegate,
    userId: UserId
) {
    val uniqId: String = userId.guid
    val storage: ChatDatabaseContract = database.chatDatabase
}
