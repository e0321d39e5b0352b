/*
 * Carries the decoded reply of a promo code check as nullable fields for the caller to inspect.
 */
package ru.telvolin.books.octopus.network.entity.response.promocode

import kotlinx.serialization.Serializable

@Serializable
data class CheckPromoCodeModelNet(
    val result: Boolean? = null,
    val informationMessage: String? = null,
    val isWalletRegistrationRequired: Boolean? = null,
    val offer: String? = null,
    val additionalData: AdditionalDataModelNet?
)
