package ru.telvolin.support_chat

/**
 * What the client did with a survey question.
 */
enum class SurveyOperationType {
    ANSWER,
    CLOSE,
}
