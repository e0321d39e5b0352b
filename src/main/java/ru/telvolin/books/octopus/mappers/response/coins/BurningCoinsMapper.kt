/*
 * Converts network burning-coin data into the shared model; a missing total or timestamp becomes
 * zero and a missing date text becomes empty.
 */
package ru.telvolin.books.octopus.mappers.response.coins

import ru.telvolin.books.octopus.entity.response.coins.BurningCoinsKmm
import ru.telvolin.books.octopus.network.entity.response.coins.BurningCoinsNet

fun BurningCoinsNet.toKmm(): BurningCoinsKmm = BurningCoinsKmm(
    burningTotal = burningTotal ?: 0,
    burningDateTime = burningDateTime.orEmpty(),
    burningTimestamp = burningTimestamp ?: 0L
)
