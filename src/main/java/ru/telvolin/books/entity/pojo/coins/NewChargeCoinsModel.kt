/*
 * Newly charged coins, with a display date string and a private timestamp.
 */
package ru.telvolin.books.entity.pojo.coins

data class NewChargeCoinsModel(
    val newChargeTotal: Int,
    val newChargeDateTime: String,
    private val newChargeTimestamp: Long
)
