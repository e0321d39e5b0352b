package ru.telvolin.support_chat

/** Replaces the user's survey by [record] (question and answer options) in one Room transaction. */
internal suspend fun RequestSender.insertWithRelations(record: MessageRecord) {
    val dao = this as SurveyDao
    dao.runInTransactionFor(record)
}
