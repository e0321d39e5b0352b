package ru.telvolin.books.octopus.network.entity.response.subscriptions

import kotlinx.serialization.Serializable

/**
 * Список подписок пользователя.
 * */
@Serializable
data class SubscriptionsItemsListModelNet(
    /**
     * Список подписок.
     * */
    val items: List<SubscriptionsItemModelNet>? = null
)
