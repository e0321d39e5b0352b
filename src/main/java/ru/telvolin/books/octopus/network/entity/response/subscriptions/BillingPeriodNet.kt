/*
 * Holds one billing period from a subscription response; every field is nullable and defaults to
 * null when its key is absent.
 */
package ru.telvolin.books.octopus.network.entity.response.subscriptions

import kotlinx.serialization.Serializable

@Serializable
data class BillingPeriodNet(
    val id: BillingPeriodEnumNet? = null,
    val name: String? = null,
    val text: String? = null
)
