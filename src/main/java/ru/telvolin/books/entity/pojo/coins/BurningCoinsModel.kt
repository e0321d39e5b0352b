/*
 * Coins due to burn, with a display date string and a private timestamp.
 */
package ru.telvolin.books.entity.pojo.coins

data class BurningCoinsModel(
    val burningTotal: Int,
    val burningDateTime: String,
    private val burningTimestamp: Long
)
