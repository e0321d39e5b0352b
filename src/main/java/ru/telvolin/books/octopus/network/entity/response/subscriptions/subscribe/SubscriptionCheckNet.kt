package ru.telvolin.books.octopus.network.entity.response.subscriptions.subscribe

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Описание ответа сервиса на проверку подписки
 */
@Serializable
class SubscriptionCheckNet(
    @SerialName("infoMessage")
    val infoMessage: String? = null,
    @SerialName("isWalletRegistrationRequired")
    val isWalletRegistrationRequired: Boolean? = null
)
