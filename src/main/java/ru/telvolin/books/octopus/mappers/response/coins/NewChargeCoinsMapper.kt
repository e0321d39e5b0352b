/*
 * Converts network new-charge coin data into the shared model; a missing total or timestamp
 * becomes zero and a missing date text becomes an empty string.
 */
package ru.telvolin.books.octopus.mappers.response.coins

import ru.telvolin.books.octopus.entity.response.coins.NewChargeCoinsKmm
import ru.telvolin.books.octopus.network.entity.response.coins.NewChargeCoinsNet

fun NewChargeCoinsNet.toKmm(): NewChargeCoinsKmm = NewChargeCoinsKmm(
    newChargeTotal = newChargeTotal ?: 0,
    newChargeDateTime = newChargeDateTime.orEmpty(),
    newChargeTimestamp = newChargeTimestamp ?: 0L
)
