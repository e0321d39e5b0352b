package ru.telvolin.books.octopus.network.entity.response.subscriptions

import kotlinx.serialization.Serializable

/**
 * Одна подписка пользователя.
 */
@Serializable
data class SubscriptionsItemModelNet(
    /**
     * Информация о назначенной пользователю подписке.
     */
    val clientSubscription: ClientSubscriptionNet? = null,
    /**
     * Информация о сервисе подписки.
     */
    val subscription: SubscriptionNet? = null
)
