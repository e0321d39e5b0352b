/*
 * Converts coin response objects from the Octopus layer into app models field by field;
 * CoinsKmm.toAppData hands its nested burning and new-charge parts to the two other converters.
 */
package ru.telvolin.books.interactors.coins

import ru.telvolin.books.entity.pojo.coins.BurningCoinsModel
import ru.telvolin.books.entity.pojo.coins.CoinsModel
import ru.telvolin.books.entity.pojo.coins.NewChargeCoinsModel
import ru.telvolin.books.octopus.entity.response.coins.BurningCoinsKmm
import ru.telvolin.books.octopus.entity.response.coins.CoinsKmm
import ru.telvolin.books.octopus.entity.response.coins.NewChargeCoinsKmm

fun CoinsKmm.toAppData(): CoinsModel {
  // A null burning or newCharge stays null in the model instead of failing, and a present one is
  // converted by the matching overload below.
  return CoinsModel(
    totalCoins = totalCoins,
    isFrozen = isFrozen,
    burning = burning?.toAppData(),
    newCharge = newCharge?.toAppData()
  )
}

fun BurningCoinsKmm.toAppData(): BurningCoinsModel {
  return BurningCoinsModel(
    burningTotal = burningTotal,
    burningDateTime = burningDateTime,
    burningTimestamp = burningTimestamp
  )
}

fun NewChargeCoinsKmm.toAppData(): NewChargeCoinsModel {
  return NewChargeCoinsModel(
    newChargeTotal = newChargeTotal,
    newChargeDateTime = newChargeDateTime,
    newChargeTimestamp = newChargeTimestamp
  )
}
