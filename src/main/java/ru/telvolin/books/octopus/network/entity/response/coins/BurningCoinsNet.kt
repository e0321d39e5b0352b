/*
 * Holds the burning part of a coins response as nullable total, date-time text and timestamp.
 */
package ru.telvolin.books.octopus.network.entity.response.coins

import kotlinx.serialization.Serializable

@Serializable
class BurningCoinsNet(
    val burningTotal: Int?,
    val burningDateTime: String?,
    val burningTimestamp: Long?,
)
