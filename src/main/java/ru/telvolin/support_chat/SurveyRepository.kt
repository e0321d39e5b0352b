/*
 * Stores and reads surveys for one user through Room, keeping each survey's question row and its
 * answer options together. Writes go through the DAO's relation insert. Reads build raw queries
 * filtered by the user key and hand them to Room's coroutine helpers, so both observing and lookup
 * see only the bound user's surveys. Records are mapped back to Survey objects by an extension
 * shared by both reads.
 */
package ru.telvolin.support_chat

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.telvolin.support_chat.publicapi.id.UserId

class SurveyRepository(database: ChatDatabaseDelegate, userId: UserId) {
    /**
     * Every row written or queried is tagged with this key, scoping all data to the given user.
     */
    private val userKey = userId.guid
    private val dao = database.requestSender

    suspend fun saveSurvey(survey: Survey) {
        val dialogWithMessages = MessageRecord(
            SurveyEntity(
                userKey,
                survey.id,
                survey.questionType,
                survey.question,
                survey.dateEnd,
                survey.questionNumber,
                survey.questionQuantity,
                survey.sendAt,
                survey.isNew
            ),
            survey.answers?.map {
                // Each answer repeats the user key and survey id so it links to its survey row;
                // null answers stay null.
                SurveyAnswer(
                    userKey = userKey,
                    surveyId = survey.id,
                    answerNumber = it.answerNumber,
                    description = it.description
                )
            }
        )
        dao.insertWithRelations(dialogWithMessages)
    }

    fun observeSurveys(): Flow<List<Survey>> {
        val daoImpl = dao as SurveyDao
        val query = RoomSQLiteQuery.acquire("SELECT * FROM survey WHERE user_key = ?", 1)
        query.bindString(1, userKey)
        // Re-emits whenever the answer_option or survey tables change, running the query inside a
        // transaction.
        return CoroutinesRoom.createFlow(
            daoImpl.database,
            true,
            arrayOf("answer_option", "survey"),
            DialogsListCallable(daoImpl, query)
        )
            .map { surveys ->
                (surveys as List<MessageRecord>).map { survey -> survey.toSurvey() }
            }
    }

    suspend fun findSurvey(surveyIdToFind: String): Survey? {
        val daoImpl = dao as SurveyDao
        val query = RoomSQLiteQuery.acquire("SELECT * FROM survey WHERE user_key = ? AND id = ?", 2)
        query.bindString(1, userKey)
        query.bindString(2, surveyIdToFind)
        val cancellationSignal = createCancellationSignal()
        // Gives null when this user has no survey with that id.
        val dialogWithMessages = CoroutinesRoom.execute(
            daoImpl.database,
            true,
            cancellationSignal,
            DialogWithMessagesCallable(daoImpl, query)
        ) as MessageRecord?
        return dialogWithMessages?.toSurvey()
    }

    internal fun MessageRecord.toSurvey(): Survey {
        return Survey(
            id = entity.id,
            questionType = entity.questionType,
            question = entity.question,
            answers = answers?.map {
                AnswerOption(
                    answerNumber = it.answerNumber,
                    description = it.description
                )
            },
            dateEnd = entity.dateEnd,
            questionNumber = entity.questionNumber,
            questionQuantity = entity.questionQuantity,
            sendAt = entity.sendAt,
            isNew = entity.isNew
        )
    }

}
