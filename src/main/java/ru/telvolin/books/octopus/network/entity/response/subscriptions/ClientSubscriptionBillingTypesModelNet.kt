/*
 * Serializable response carrying billing-type items and their count, each null when absent.
 */
package ru.telvolin.books.octopus.network.entity.response.subscriptions

import kotlinx.serialization.Serializable

@Serializable
data class ClientSubscriptionBillingTypesModelNet(
    val items: List<BillingTypesNet>? = null, val count: Int? = null
)
