/*
 * Converts a network billing-types entry into the shared model, returning null when either the id
 * or the wallet-registration flag is missing; name and text default to empty strings.
 */
package ru.telvolin.books.octopus.mappers.response.subscriptions

import ru.telvolin.books.octopus.entity.response.subscriptions.BillingTypesKmm
import ru.telvolin.books.octopus.network.entity.response.subscriptions.BillingTypesNet

fun BillingTypesNet.toKmm() : BillingTypesKmm? {
    return BillingTypesKmm(
        id = id ?: return null,
        name = name ?: "",
        text = text ?: "",
        isWalletRegistrationRequired = isWalletRegistrationRequired ?: return null
    )
}
