package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.id.UserId

/**
 * Saves command message records of the current user in the database
 *
 * @param chatDatabase database providing the dao
 * @param userId current user id
 */
class SessionStorage(
    chatDatabase: ChatDatabaseDelegate,
    userId: UserId,
) {
    /**
     * Read once at construction, so every record this instance inserts carries that user's key.
     */
    private val userKey = userId.guid

    private val surveyDao: UiStateMarker = chatDatabase.uiStateMarker

    /**
     * Saves the given message as a record of the current user
     *
     * @param sendSurveyOpenEvent message to save
     */
    suspend fun insertSession(sendSurveyOpenEvent: SystemChatMessage) {
        // Positional arguments must follow the CommandMessage parameter order.
        val sessionRecord = CommandMessage(
            userKey,
            sendSurveyOpenEvent.id,
            sendSurveyOpenEvent.dialogId,
            sendSurveyOpenEvent.sendAt,
            sendSurveyOpenEvent.commandType,
            sendSurveyOpenEvent.isNew
        )
        surveyDao.insert(sessionRecord)
    }
}
