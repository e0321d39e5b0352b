/*
 * Deletes the stored chat data in a ChatDatabase by calling one delete method on each DAO holder
 * in a fixed order. Each call uses the userKey that the with block resolves on that holder.
 */
package ru.telvolin.support_chat

/** Последовательно очищает данные всех хранилищ чата по их ключам пользователя. */
internal class ChatDatabaseClearTask(
    private val database: ChatDatabase,
) {

    /**
     * Each delete suspends until it finishes before the next one starts. An exception from any
     * call skips every delete after it.
     */
    suspend fun run() {
        with(database.dialogDao) { dao.activeDialogClearUserMessages(userKey) }
        with(database.userDao) { dao.attachmentDeleteSoft(userKey) }
        with(database.openSessionDao) { dao.deleteByKey(userKey) }
        with(database.releaseResources) { dao.deleteByUserKey(userKey) }
        with(database.serviceMessageDao) { dao.deleteByKey(userKey) }
        with(database.chatMessageDao) { dao.callDelete(userKey) }
        with(database.operatorChatDao) { dao.deleteDialogTask(userKey) }
        with(database.contactChatDao) { dao.deleteMessageTask(userKey) }
        with(database.contactOperatorChatDao) { dao.deleteAppealByKey(userKey) }
        with(database.surveyDao) { dao.deleteSurveyAnswers(userKey) }
        with(database.departmentDao) { dao.deleteByKey(userKey) }
        with(database.fileDao) { dao.deleteArchiveFilesByKey(userKey) }
        with(database.widgetDraftDao) { dao.deleteByUserKey(userKey) }
    }
}
