package ru.telvolin.support_chat.data.network.dto

/**
 * Chat feature named in the support config; Gson maps it by constant name, an unknown one to null.
 */
enum class FeatureNameDto {
    SEND_FILE,
    SEND_LOGS,
    SEND_MESSAGE,
}
