/*
 * Serializes SubscriptionsThemeNet by passing every one of its constants to
 * EnumByStringValueAdapter.
 */
package ru.telvolin.books.octopus.network.entity.response.subscriptions

import ru.telvolin.books.octopus.network.tools.EnumByStringValueAdapter

object SubscriptionsThemeNetSerializer : EnumByStringValueAdapter<SubscriptionsThemeNet>(
    SubscriptionsThemeNet.values()
)
