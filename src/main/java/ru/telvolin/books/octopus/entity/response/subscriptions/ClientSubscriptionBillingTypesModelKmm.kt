/*
 * Wraps a list of BillingTypesKmm; count is a separate stored field, not computed from items.
 */
package ru.telvolin.books.octopus.entity.response.subscriptions

public data class ClientSubscriptionBillingTypesModelKmm(
    public val items: List<BillingTypesKmm>,
    public val count: Int,
)
