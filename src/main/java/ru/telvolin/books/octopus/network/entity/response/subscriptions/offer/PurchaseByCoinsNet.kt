/*
 * Carries a coin purchase's name and short description, each null when its JSON key is absent.
 */
package ru.telvolin.books.octopus.network.entity.response.subscriptions.offer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PurchaseByCoinsNet(
    @SerialName("name")
    val name: String? = null,
    @SerialName("shortDescription")
    val shortDescription: String? = null
)
