/*
 * Holds the result of checking a promo code, with a wallet-registration flag and optional message,
 * offer and details.
 */
package ru.telvolin.books.octopus.entity.response.promocode

data class CheckPromoCodeModelKmm(
    val result: Boolean,
    val isWalletRegistrationRequired: Boolean,
    val informationMessage: String? = null,
    val offer: String? = null,
    val additionalData: AdditionalDataModelKmm?
)
