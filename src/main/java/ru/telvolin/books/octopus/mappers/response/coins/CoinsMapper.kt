/*
 * Converts the network coin balance: a missing total becomes 0, a missing frozen flag becomes
 * false, and absent burning or new-charge parts stay null.
 */
package ru.telvolin.books.octopus.mappers.response.coins

import ru.telvolin.books.octopus.entity.response.coins.CoinsKmm
import ru.telvolin.books.octopus.network.entity.response.coins.CoinsNet

fun CoinsNet.toKmm(): CoinsKmm = CoinsKmm(
    totalCoins = totalCoins ?: 0,
    isFrozen = isFrozen ?: false,
    burning = burning?.toKmm(),
    newCharge = newCharge?.toKmm()
)
