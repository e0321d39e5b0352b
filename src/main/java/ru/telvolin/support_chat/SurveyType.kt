package ru.telvolin.support_chat

/**
 * Kind of a survey shown in the chat.
 */
enum class SurveyType {
    NPS,
    FCR,
    MESSAGE,
}
