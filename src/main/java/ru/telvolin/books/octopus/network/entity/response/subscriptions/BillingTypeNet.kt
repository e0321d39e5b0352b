/*
 * Holds one billing type from a subscription response; id is decoded through
 * BillingTypeEnumNetSerializer, and absent keys default to null.
 */
package ru.telvolin.books.octopus.network.entity.response.subscriptions

import kotlinx.serialization.Serializable

@Serializable
data class BillingTypeNet(
    val id: BillingTypeEnumNet? = null,
    val name: String? = null,
    val text: String? = null,
    val inAppCode: String? = null
)
