/*
 * Holds a purchase session id decoded by kotlinx.serialization; a missing sessionId key leaves it
 * null.
 */
package ru.telvolin.books.octopus.network.entity.response.payment

import kotlinx.serialization.Serializable

@Serializable
data class ClientsPurchasesSessionNet(
    val sessionId: String? = null
)
