/*
 * Joins a coin balance and a frozen flag with nullable burning and new-charge details.
 */
package ru.telvolin.books.octopus.entity.response.coins

class CoinsKmm(
    val totalCoins: Int,
    val isFrozen: Boolean,
    val burning: BurningCoinsKmm?,
    val newCharge: NewChargeCoinsKmm?
)
