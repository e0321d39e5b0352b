package ru.telvolin.support_chat

/** State of a user appeal as the screens show it. */
enum class AppealStatus {
    NEED_CHECK,
    IN_PROGRESS,
    RESOLVED,
}
