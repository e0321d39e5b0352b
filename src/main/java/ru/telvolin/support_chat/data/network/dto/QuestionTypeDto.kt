package ru.telvolin.support_chat.data.network.dto

/**
 * Kind of a survey question: a 0..10 score (NPS), a resolved/unresolved answer (FCR) or a text.
 */
enum class QuestionTypeDto {
    NPS,
    FCR,
    MESSAGE,
}
