package ru.telvolin.books.octopus.network.entity.request.token

import kotlinx.serialization.Serializable

/**
 * Модель данных для хранения token-а.
 */
@Serializable
class PushTokenModelNet(
    /** Токен для отправки push- уведомлений. */
    val token: String
)
