package ru.telvolin.books.octopus.entity.response.subscriptions

/**
 * Модель списка тарифов.
 * @property items Массив обьектов тарифов [SubscriptionsItemModelKmm].
 */
data class SubscriptionsItemsListModelKmm (val items: List<SubscriptionsItemModelKmm>)
