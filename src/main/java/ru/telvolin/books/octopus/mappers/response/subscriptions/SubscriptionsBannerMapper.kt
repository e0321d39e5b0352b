/*
 * Maps a network banner into its KMM model, returning null if any of title, description, button
 * text or type is absent; no field gets a default.
 */
package ru.telvolin.books.octopus.mappers.response.subscriptions

import ru.telvolin.books.octopus.entity.response.subscriptions.SubscriptionsBannerKmm
import ru.telvolin.books.octopus.network.entity.response.subscriptions.SubscriptionsBannerNet

public fun SubscriptionsBannerNet.toKmm(): SubscriptionsBannerKmm? {
    return SubscriptionsBannerKmm(
        title = title ?: return null,
        description = description ?: return null,
        buttonText = buttonText ?: return null,
        type = type?.toKmm() ?: return null
    )
}
