/*
 * Translates each network banner type constant to the KMM constant of the same name.
 */
package ru.telvolin.books.octopus.mappers.response.subscriptions

import ru.telvolin.books.octopus.entity.response.subscriptions.SubscriptionsBannerTypeEnumKmm
import ru.telvolin.books.octopus.network.entity.response.subscriptions.SubscriptionsBannerTypeEnumNet

/**
 * With no else branch, a new network constant breaks compilation until it is mapped here.
 */
public fun SubscriptionsBannerTypeEnumNet.toKmm(): SubscriptionsBannerTypeEnumKmm = when(this) {
    SubscriptionsBannerTypeEnumNet.Trial -> SubscriptionsBannerTypeEnumKmm.Trial
    SubscriptionsBannerTypeEnumNet.Regular -> SubscriptionsBannerTypeEnumKmm.Regular
}
