package ru.telvolin.support_chat

/**
 * The client's answer to a survey question ([type] ANSWER), or the survey closed unanswered (CLOSE).
 */
data class ChatEvent(
    val id: String,
    val message: String?,
    val from: SurveyType,
    val type: SurveyOperationType,
)
