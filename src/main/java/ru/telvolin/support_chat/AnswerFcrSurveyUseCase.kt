/*
 * Sends an FCR survey answer as a ChatEvent through the chat store. Each message gets a fresh
 * random UUID as its id.
 */
package ru.telvolin.support_chat

import java.util.UUID

class AnswerFcrSurveyUseCase constructor(
    private val chatRepository: ChatRepository,
    private val idGenerator: IdGenerator
) {
    suspend fun sendMessage(answerHolder: AnswerHolder) {
        val messageId = UUID.randomUUID().toString()
        val answerRequest = ChatEvent(
            id = messageId,
            message = answerHolder.answer.answerNumber,
            from = SurveyType.FCR,
            type = SurveyOperationType.ANSWER
        )
        (chatRepository as ChatStore).sendMessage(answerRequest)
    }
}
