/*
 * Holds one decoded billing type; every field defaults to null, so missing JSON keys still decode.
 */
package ru.telvolin.books.octopus.network.entity.response.subscriptions

import kotlinx.serialization.Serializable

@Serializable
data class BillingTypesNet(
    val id: Int? = null,
    val name: String? = null,
    val text: String? = null,
    val isWalletRegistrationRequired: Boolean? = null
)
