/*
 * Screen data: the coin total, an optional new charge, optional burning info and a frozen flag.
 */
package ru.telvolin.books.coins.entity

data class CoinsUiEntity(
    val total: Int,
    val newCharge: NewCharge?,
    val burning: BurningCoins?,
    val frozen: FrozenCoins? = null,
    val isFrozen: Boolean,
)
