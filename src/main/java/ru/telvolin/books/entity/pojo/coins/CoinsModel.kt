package ru.telvolin.books.entity.pojo.coins

/** Коины */
data class CoinsModel(
    val totalCoins: Int,
    val isFrozen: Boolean,
    val burning: BurningCoinsModel?,
    val newCharge: NewChargeCoinsModel?
)
