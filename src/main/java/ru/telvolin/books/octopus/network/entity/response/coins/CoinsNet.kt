/*
 * Decodes the coin balance and frozen flag; burning and newCharge default to null, so the JSON may
 * omit them.
 */
package ru.telvolin.books.octopus.network.entity.response.coins

import kotlinx.serialization.Serializable

@Serializable
class CoinsNet(
    val totalCoins: Int?,
    val isFrozen: Boolean?,
    val burning: BurningCoinsNet? = null,
    val newCharge: NewChargeCoinsNet? = null,
)
