/*
 * Converts a network billing period into the shared model, returning null when its id is missing;
 * a missing name or text becomes an empty string.
 */
package ru.telvolin.books.octopus.mappers.response.subscriptions

import ru.telvolin.books.octopus.entity.response.subscriptions.BillingPeriodKmm
import ru.telvolin.books.octopus.network.entity.response.subscriptions.BillingPeriodNet

fun BillingPeriodNet.toKmm() : BillingPeriodKmm? {
    return BillingPeriodKmm(
        id = id?.toKmm() ?: return null,
        name = name ?: "",
        text = text ?: ""
    )
}
