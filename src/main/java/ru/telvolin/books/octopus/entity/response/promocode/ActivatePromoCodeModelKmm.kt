/*
 * Holds the outcome of activating a promo code, with optional analytics details attached.
 */
package ru.telvolin.books.octopus.entity.response.promocode

data class ActivatePromoCodeModelKmm(
    val result: Boolean,
    val analyticsData: AdditionalDataModelKmm? = null
)
