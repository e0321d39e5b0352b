/*
 * Lists the subscription service themes, each carrying a string id through EnumStringValue, and
 * routes serialization of the enum to SubscriptionsThemeNetSerializer.
 */
package ru.telvolin.books.octopus.network.entity.response.subscriptions

import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.tools.EnumStringValue

/**
 * Тема сервиса подписки.
 * */
@Serializable(with = SubscriptionsThemeNetSerializer::class)
enum class SubscriptionsThemeNet(
    override val id: String
) : EnumStringValue {
    BASE("base"),
    PREMIUM("premium"),
    LIGHT("light")
}
