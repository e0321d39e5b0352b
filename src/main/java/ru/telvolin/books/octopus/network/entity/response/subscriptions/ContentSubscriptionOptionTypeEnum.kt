package ru.telvolin.books.octopus.network.entity.response.subscriptions

import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.tools.EnumIntValue

/**
 * Тип опции.
 *
 * @property id ИД.
 */
@Serializable(with = ContentSubscriptionsOptionTypeEnumNetSerializer::class)
enum class ContentSubscriptionOptionTypeEnum(override val id: Int) : EnumIntValue {

    /**
     * Книга.
     */
    Book(1),

    /**
     * Каталог.
     */
    Catalog(2)
}
