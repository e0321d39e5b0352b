/*
 * Translates each network theme constant to the KMM theme of the same name; SubscriptionNet.toKmm
 * falls back to BASE when the network theme is absent.
 */
package ru.telvolin.books.octopus.mappers.response.subscriptions

import ru.telvolin.books.octopus.entity.response.subscriptions.SubscriptionsThemeKmm
import ru.telvolin.books.octopus.network.entity.response.subscriptions.SubscriptionsThemeNet

public fun SubscriptionsThemeNet.toKmm(): SubscriptionsThemeKmm = when(this) {
    SubscriptionsThemeNet.BASE -> SubscriptionsThemeKmm.BASE
    SubscriptionsThemeNet.PREMIUM -> SubscriptionsThemeKmm.PREMIUM
    SubscriptionsThemeNet.LIGHT -> SubscriptionsThemeKmm.LIGHT
}
