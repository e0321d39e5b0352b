/*
 * Serializable button action payload with an optional price and in-app product id, both null when
 * absent.
 */
package ru.telvolin.books.octopus.network.entity.response.base.baseButtons

import kotlinx.serialization.Serializable

@Serializable
class BaseButtonActionDataNet(
    val price: Double? = null,
    val inAppProductId: String? = null,
)
