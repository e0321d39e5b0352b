package ru.telvolin.books.octopus.network.entity.response.subscriptions.subscribe

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Описание ответа сервиса на оформление подписки
 */
@Serializable
class SubscribeNet(
    @SerialName("informationMessage")
    val informationMessage: String? = null,
    @SerialName("isWalletRegistrationRequired")
    val isWalletRegistrationRequired: Boolean? = null,
    @SerialName("subscriptionId")
    val subscriptionId: Int? = null
)
