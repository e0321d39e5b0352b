package ru.telvolin.support_chat.data.network.dto

/**
 * State of a user appeal as the appeals API sends it; Gson maps it by constant name.
 */
enum class AppealStatusDto {
    IN_PROGRESS,
    NEED_CHECK,
    RESOLVED,
}
