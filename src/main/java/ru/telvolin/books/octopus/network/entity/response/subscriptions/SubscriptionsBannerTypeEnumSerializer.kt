/*
 * Binds the banner type enum to EnumByIntValueAdapter by passing it all constants from values().
 */
package ru.telvolin.books.octopus.network.entity.response.subscriptions

import ru.telvolin.books.octopus.network.tools.EnumByIntValueAdapter

internal object SubscriptionsBannerTypeEnumSerializer :
    EnumByIntValueAdapter<SubscriptionsBannerTypeEnumNet>(
        SubscriptionsBannerTypeEnumNet.values()
    )
