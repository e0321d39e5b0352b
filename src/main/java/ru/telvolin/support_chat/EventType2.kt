package ru.telvolin.support_chat

/**
 * What the client did with a survey question.
 */
enum class EventType2 {
    ANSWER,
    CLOSE,
}
