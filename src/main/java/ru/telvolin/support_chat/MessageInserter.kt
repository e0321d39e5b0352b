/*
 * Turns a BotButtons history entry into button rows for the current user and writes them in one
 * DAO transaction call.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.id.UserId

class MessageInserter(
    database: ChatDatabaseDelegate,
    userId: UserId,
) {
    val userKey: String = userId.guid
    val dao = database.chatStateListener as FileMessageRepository

    suspend fun insertMessages(history: BotButtons) {
        val buttons = history.buttons
        // Each button text becomes one row indexed by its list position; for example ["Yes","No"]
        // gives rows 0 and 1 with the same payloadId, sendAt and isNew.
        val buttonEntities = buttons?.mapIndexed { i, message ->
            ButtonEntity(
                index = i,
                userKey = userKey,
                payloadId = history.id,
                dialogId = null,
                text = message,
                link = null,
                sendAt = history.sendAt,
                isNew = history.isNew,
            )
        }
        // When buttons is null nothing is written; an empty list still reaches the DAO, as an
        // empty copy.
        buttonEntities?.let {
            dao.runInTransaction(ArrayList(buttonEntities), userKey)
        }
    }
}
