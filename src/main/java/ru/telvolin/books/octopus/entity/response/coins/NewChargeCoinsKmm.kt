/*
 * Holds a newly charged coin total with its time, as text and as a number.
 */
package ru.telvolin.books.octopus.entity.response.coins

class NewChargeCoinsKmm(
    val newChargeTotal: Int,
    val newChargeDateTime: String,
    val newChargeTimestamp: Long
)
