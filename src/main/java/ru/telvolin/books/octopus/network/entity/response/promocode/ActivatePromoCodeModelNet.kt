/*
 * Serializable promo code activation response: a result flag plus analytics data.
 */
package ru.telvolin.books.octopus.network.entity.response.promocode

import kotlinx.serialization.Serializable

/**
 * Null defaults let responses omit either field.
 */
@Serializable
data class ActivatePromoCodeModelNet(
    val result: Boolean? = null,
    val analyticsData: AdditionalDataModelNet? = null,
)
