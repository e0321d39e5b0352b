/*
 * Wraps a survey answer in a chat event marked as an NPS answer and passes it to the chat store to
 * send.
 */
package ru.telvolin.support_chat

import java.util.UUID

class AnswerNpcSurveyUseCase(
    private val chatRepository: ChatStore,
    private val idGenerator: IdGenerator
) {
    suspend fun sendAnswer(answer: Answer) {
        // Each call gets a new random UUID as the event id, so the same answer sent twice makes
        // two separate events.
        val message = ChatEvent(
            id = UUID.randomUUID().toString(),
            message = answer.answer,
            from = SurveyType.NPS,
            type = SurveyOperationType.ANSWER
        )

        chatRepository.sendMessage(message)
    }
}
