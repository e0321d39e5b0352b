/*
 * Serializable quotation payload; its id and text become null when missing from the JSON.
 */
package ru.telvolin.books.octopus.network.entity.response.cards.common

import kotlinx.serialization.Serializable

@Serializable
class BaseQuotationModelNet(
    val id: Int? = null,
    val quotation: String? = null,
)
