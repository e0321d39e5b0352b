/*
 * Holds the new-charge part of a coins response as nullable total, date-time text and timestamp.
 */
package ru.telvolin.books.octopus.network.entity.response.coins

import kotlinx.serialization.Serializable

@Serializable
class NewChargeCoinsNet(
    val newChargeTotal: Int?,
    val newChargeDateTime: String?,
    val newChargeTimestamp: Long?,
)
