/*
 * Reads and writes bot text messages through the chat DAO, keyed by the current user's guid and
 * the message payload id. It converts between `BotText` with a nested `Agent` and the flat
 * `BotTextMessageEntity` columns.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.id.UserId

class BotTextMessageRepository(
    database: ChatDatabaseDelegate,
    userId: UserId
) {

    private val userGuid = userId.guid

    private val dao = database.chatEventMarker

    // FINDERS

    suspend fun findMessage(payloadId: String): BotText? {
        // Returns null when no row matches this user and payload id; otherwise it always builds an
        // `Agent` from the stored bot columns.
        return dao.geBotTextMessage(userGuid, payloadId)?.run {
            val agentObject = Agent(id = botId, avatarUrl = avatarUrl, name = botName)
            return@run BotText(id = this.payloadId, dialogId = dialogId, sendAt = sendAt, isNew = isNew, agent = agentObject, index = index, text = text)
        }
    }

    // SAVERS

    suspend fun saveMessage(message: BotText) {
        dao.saveBotTextMessage(
            message.run {
                val agentObject = agent

                // A message without an agent stores null bot id, avatar and name.
                BotTextMessageEntity(index = index, userKey = userGuid, payloadId = id, dialogId = dialogId, text = text, sendAt = sendAt, isNew = isNew, botId = agentObject?.id, avatarUrl = agentObject?.avatarUrl, botName = agentObject?.name)
            }
        )
    }
}
