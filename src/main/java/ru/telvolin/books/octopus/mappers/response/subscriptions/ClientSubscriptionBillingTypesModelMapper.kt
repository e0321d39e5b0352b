/*
 * Converts a client's billing-type list into the shared model, with a missing list becoming empty
 * and a missing count becoming zero.
 */
package ru.telvolin.books.octopus.mappers.response.subscriptions

import ru.telvolin.books.octopus.entity.response.subscriptions.ClientSubscriptionBillingTypesModelKmm
import ru.telvolin.books.octopus.network.entity.response.subscriptions.ClientSubscriptionBillingTypesModelNet

fun ClientSubscriptionBillingTypesModelNet.toKmm() : ClientSubscriptionBillingTypesModelKmm {
    // mapNotNull drops entries whose conversion returns null, so items can end up shorter than
    // count.
    return ClientSubscriptionBillingTypesModelKmm(
        items = items?.mapNotNull { it.toKmm() } ?: emptyList(),
        count = count ?: 0
    )
}
