/*
 * Maps a network subscription into its KMM model, returning null when id or name is missing and
 * filling other absent fields with empty strings, empty lists, false or the BASE theme.
 */
package ru.telvolin.books.octopus.mappers.response.subscriptions

import ru.telvolin.books.octopus.entity.response.subscriptions.SubscriptionKmm
import ru.telvolin.books.octopus.entity.response.subscriptions.SubscriptionsThemeKmm
import ru.telvolin.books.octopus.mappers.response.subscriptions.styles.toKmm
import ru.telvolin.books.octopus.network.entity.response.subscriptions.SubscriptionNet

public fun SubscriptionNet.toKmm(): SubscriptionKmm? {
    // Arguments are evaluated in order, so the billing mappings run even when a missing id then
    // forces the early return. List elements that map to null are dropped rather than rejecting
    // the whole subscription.
    return SubscriptionKmm(
        billingPeriod = billingPeriod?.toKmm(),
        billingTypes = billingTypes?.mapNotNull { it.toKmm() } ?: emptyList(),
        description = description.orEmpty(),
        id = id ?: return null,
        catalogs = catalogs?.mapNotNull { it.toKmm() } ?: emptyList(),
        name = name ?: return null,
        terms = terms?.mapNotNull { it.toKmm() } ?: emptyList(),
        price = price?.toKmm(),
        oldPrice = oldPrice?.toKmm(),
        shortDescription = shortDescription.orEmpty(),
        theme = theme?.toKmm() ?: SubscriptionsThemeKmm.BASE,
        trialDays = trialDays?.toKmm(),
        availableCoins = availableCoins,
        isArchive = isArchive ?: false,
        clientOfferTitle = clientOfferTitle,
        restriction = restriction.orEmpty(),
        styleOptions = styleOptions?.toKmm(),
        isPremium = isPremium ?: false
    )
}
