/*
 * Converts a network billing type into the shared model, returning null when its id is missing;
 * name and text default to empty strings, and inAppCode is passed through as received.
 */
package ru.telvolin.books.octopus.mappers.response.subscriptions

import ru.telvolin.books.octopus.entity.response.subscriptions.BillingTypeKmm
import ru.telvolin.books.octopus.network.entity.response.subscriptions.BillingTypeNet

fun BillingTypeNet.toKmm() : BillingTypeKmm? {
    return BillingTypeKmm(
        id = id?.toKmm() ?: return null,
        name = name ?: "",
        text = text ?: "",
        inAppCode = inAppCode
    )
}
