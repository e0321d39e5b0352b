package ru.telvolin.books.octopus.network.entity.response.subscriptions

import ru.telvolin.books.octopus.network.tools.EnumByIntValueAdapter

/**
 * Сериализатор [ContentSubscriptionOptionTypeEnum].
 */
internal object ContentSubscriptionsOptionTypeEnumNetSerializer :
    EnumByIntValueAdapter<ContentSubscriptionOptionTypeEnum>(ContentSubscriptionOptionTypeEnum.values())
