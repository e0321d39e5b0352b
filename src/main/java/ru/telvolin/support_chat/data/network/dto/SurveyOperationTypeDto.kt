package ru.telvolin.support_chat.data.network.dto

/**
 * What the client does with a survey: answers it or closes it.
 */
enum class SurveyOperationTypeDto {
    ANSWER,
    CLOSE,
}
