/*
 * Promo code check result: success and wallet-registration flags, plus optional message, offer and
 * details.
 */
package ru.telvolin.books.entity.pojo.promocodes

data class CheckPromoCodeModel(
    val result: Boolean,
    val informationMessage: String?,
    val isWalletRegistrationRequired: Boolean,
    val offer: String?,
    val additionalData: AdditionalDataModel?
)
